/*
 * Starts the activity's VideoView as soon as the media player reports it is prepared, logs that,
 * and records that preparation finished.
 */
package app.ui2;

import android.media.MediaPlayer;

import app.common2.AppLog;

import com.cynoria.common.VideoViewActivity;

/**
 * 视频准备完成监听
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewActivity activity;

    public VideoPreparedListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoViewActivity activity = this.activity;

        // onPrepared videoView.start
        AppLog.logInfo("onPrepared: videoView.start");

        activity.videoView.start();

        // The flag is set only after start() has been called, so a true flag means playback has
        // already been started.
        activity.prepared = true;
    }
}
