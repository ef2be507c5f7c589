package com.cynoria.common;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.cynoria.common.databinding.ActivityVideoViewBinding;

import app.ui.dialogs.SwitchClickListener;
import app.ui2.VideoPreparedListener;

/**
 * Plays the video named by the intent's "videoUrl"; a tap pauses or resumes it.
 */
public class VideoViewActivity extends BaseActivity {
    public ActivityVideoViewBinding binding;
    public VideoView videoView;
    /** Whether the video is meant to be playing; a tap flips it. */
    public boolean isPlaying;
    /** Set once the player is prepared and started. */
    public boolean prepared;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityVideoViewBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
    }

    @Override
    public void getInitData() {
        videoView = binding.videoView;
        String videoUrl = getIntent().getStringExtra("videoUrl");
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnClickListener(new SwitchClickListener(19, this));
        if (videoUrl != null) {
            isPlaying = true;
            videoView.setVideoURI(Uri.parse(videoUrl));
        }
    }
}
