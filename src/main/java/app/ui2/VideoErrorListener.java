/*
 * Logs MediaPlayer errors as warnings: first a generic line with what and extra, then a specific
 * message for what 100 or 1, or an "Unknown error" line for anything else.
 */
package app.ui2;

import android.media.MediaPlayer;

import app.common2.AppLog;

/**
 * 视频错误监听
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // VideoView error：what=%s, extra=%s
        String errorMsg = "VideoView error: what=" + what + ", extra=" + extra;
        AppLog.logWarn(errorMsg);

        // 100 and 1 are MediaPlayer's server-died and unknown error codes.
        switch (what) {
            case 100: {
                // MEDIA_ERROR_SERVER_DIED
                AppLog.logWarn("MEDIA_ERROR_SERVER_DIED");
                break;
            }
            case 1: {
                // MEDIA_ERROR_UNKNOWN
                AppLog.logWarn("MEDIA_ERROR_UNKNOWN");
                break;
            }
            default: {
                AppLog.logWarn("Unknown error: what=" + what + ", extra=" + extra);
                break;
            }
        }

        // 屏蔽播放出错提示对话框
        return true;
    }
}
