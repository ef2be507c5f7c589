package com.calnorel.fb_effect.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;

/**
 * Subclasses supply the layout and setup. The view is inflated without attaching, because the
 * framework attaches it.
 */
public abstract class FBBaseFragment extends Fragment {
    @Override
    public final @NonNull
    View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Registration happens before initView, so events posted during setup already reach this
        // fragment. It is paired with unregister in onDestroyView.
        RxBus.get().register(this);
        View root = inflater.inflate(getLayoutId(), container, false);
        initView(root);
        return root;
    }

    public abstract void initView(@NonNull View root);

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }
}
