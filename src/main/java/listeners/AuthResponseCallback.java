package listeners;

import android.media.MediaMetadataRetriever;

/**
 * Points a MediaMetadataRetriever at a data source of the implementer's type.
 */
public interface AuthResponseCallback {
    void initRetriever(MediaMetadataRetriever retriever, Object source);
}
