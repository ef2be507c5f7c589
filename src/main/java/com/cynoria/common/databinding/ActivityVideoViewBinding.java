package com.cynoria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.R$id;
import com.cynoria.common.R$layout;

/**
 * Views of activity_video_view: the video player filling the screen.
 */
public final class ActivityVideoViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final VideoView videoView;

    public ActivityVideoViewBinding(FrameLayout rootView, VideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Throws NullPointerException when the layout has no video_play_view. */
    public static ActivityVideoViewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R$layout.activity_video_view, (ViewGroup) null, false);
        int id = R$id.video_play_view;
        VideoView videoView = ViewBindings.findChildViewById(root, id);
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ActivityVideoViewBinding((FrameLayout) root, videoView);
    }
}
