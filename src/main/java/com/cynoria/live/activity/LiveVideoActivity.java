/*
 * Plays a recorded stream whose address arrives in the recordedUrl intent extra. The video
 * restarts each time it completes, so it loops until the close button finishes the activity.
 * onDestroy stops playback after the base-class teardown.
 */
package com.cynoria.live.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;

import com.cynoria.common.BaseActivity;
import com.cynoria.live.databinding.ActivityLiveVideoBinding;

import app.mapengine.MapEngineUtils;

public class LiveVideoActivity extends BaseActivity {

    private ActivityLiveVideoBinding mBinding;

    private String recordedUrl;

    @Override
    public ViewBinding getViewBinding() {
        return mBinding = ActivityLiveVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        Intent intent = getIntent();
        recordedUrl = intent.getStringExtra("recordedUrl");
        // Exceptions thrown while parsing the address or starting the video are caught and
        // reported with a toast, leaving the screen open without playback.
        try {
            mBinding.liveVideoView.setVideoURI(Uri.parse(recordedUrl));
            mBinding.liveVideoView.setOnCompletionListener(mp -> mBinding.liveVideoView.start());
            mBinding.liveVideoView.start();
        } catch (Exception e) {
            MapEngineUtils.showToast(this, "视频加载失败");
        }
    }

    @Override
    public void getInitData() {
        // Uses a method reference to closeRoom; onCloseRoomClick offers the same action to an
        // outside listener.
        mBinding.ivCloseRoom.setOnClickListener(LiveVideoActivity.this::closeRoom);
    }

    // Entry point for LiveClickListener.
    public static void onCloseRoomClick(LiveVideoActivity activity, View view) {
        activity.closeRoom(view);
    }

    private void closeRoom(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.liveVideoView.stopPlayback();
    }
}
