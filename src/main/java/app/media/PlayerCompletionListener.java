/*
 * When playback ends, releases the MediaPlayer and clears the host's mediaPlayer field, so the
 * released player is no longer referenced there.
 */
package app.media;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final WrapperCallback host;

    public PlayerCompletionListener(WrapperCallback host) {
        this.host = host;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        WrapperCallback h = host;
        mp.release();
        h.mediaPlayer = null;
    }
}
