// Stand-in for shizhefei's LazyFragment (com.shizhefei.fragment.LazyFragment): a Fragment whose real
// view is built only when it first comes to the front (first onResume; a pager adapter that resumes
// only its current page makes that "when its page is shown"). Subclasses build it in
// onCreateViewLazy with setContentView/findViewById, are told each time they come to the front
// (onFragmentStartLazy), and tear down in onDestroyViewLazy.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {
    private FrameLayout root;
    private View contentView;
    private Bundle savedState;
    private boolean created;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        savedState = savedInstanceState;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!created && root != null) {
            created = true;
            onCreateViewLazy(savedState);
        }
        if (created) {
            onFragmentStartLazy();
        }
    }

    @Override
    public void onDestroyView() {
        if (created) {
            onDestroyViewLazy();
        }
        created = false;
        contentView = null;
        root = null;
        super.onDestroyView();
    }

    /** Builds the fragment's view; called once, when the fragment first comes to the front. */
    public void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
    }

    /** Called each time the fragment comes to the front once its view is built. */
    public void onFragmentStartLazy() {
    }

    /** Called when the view built by onCreateViewLazy goes away. */
    public void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(requireContext()).inflate(layoutResID, root, false));
    }

    public void setContentView(View view) {
        root.removeAllViews();
        contentView = view;
        root.addView(view);
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }
}
