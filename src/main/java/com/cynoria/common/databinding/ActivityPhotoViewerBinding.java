package com.cynoria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cynoria.common.R$id;
import com.cynoria.common.R$layout;

/**
 * Views of activity_photo_viewer: the pager that shows one photo a page.
 */
public final class ActivityPhotoViewerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ViewPager viewPager;

    public ActivityPhotoViewerBinding(FrameLayout rootView, ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Throws NullPointerException when the layout has no viewPager. */
    public static ActivityPhotoViewerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R$layout.activity_photo_viewer, (ViewGroup) null, false);
        int id = R$id.viewPager;
        ViewPager viewPager = ViewBindings.findChildViewById(root, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ActivityPhotoViewerBinding((FrameLayout) root, viewPager);
    }
}
