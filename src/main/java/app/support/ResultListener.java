/*
 * Callback that is handed an OfflineTask as the result.
 */
package app.support;

import app.offline.OfflineTask;

public interface ResultListener {
    void onResult(OfflineTask result);
}
