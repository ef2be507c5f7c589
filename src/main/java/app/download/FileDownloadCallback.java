/*
 * Handles the outcome of one file download for a FileLoader, reusing or deleting the local file
 * and storing the reply body in preferences. The stored key is the loader's keyPrefix plus host
 * plus path. For example, prefix "p", host "h" and path "/f" give "ph/f".
 */
package app.download;

import app.prefs.LoginRedirector;
import app.util2.CommonUtils;
import app.util2.ErrorReporter;

public final class FileDownloadCallback extends ErrorReporter {
    public final FileLoader loader;
    public final String host;
    public final String path;

    public FileDownloadCallback(FileLoader fileLoader, String host, String path) {
        this.loader = fileLoader;
        this.host = host;
        this.path = path;
    }

    @Override
    public final void onFailure(int code, int status, Throwable throwable) {
    }

    public final void onDownloadResult(String body, int result, int status, Throwable throwable) {
        FileLoader loader = this.loader;
        int deleted = 0;
        // The downloading flag is cleared first, on every outcome, so the loader may start another
        // fetch.
        loader.downloading = false;
        // Status 304 is checked before the result code, so a not-modified reply never stores a
        // body.
        if (status == 304) {
            // Not modified: reuse the local file if there is one
            if (this.loader.isFileReady()) {
                FileLoader fileLoader = this.loader;
                fileLoader.onFileReady(fileLoader.file, false);
            } else {
                FileLoader fileLoader = this.loader;
                String key = this.host + this.path;
                // With no local file to reuse, the stored string for this key is reset to empty.
                LoginRedirector.putString(fileLoader.keyPrefix + key, "");
            }
        } else if (result == 1) {
            // Result 1 stores the body and then reports the file as freshly downloaded.
            FileLoader fileLoader = this.loader;
            String key = this.host + this.path;
            LoginRedirector.putString(fileLoader.keyPrefix + key, body);
            FileLoader readyLoader = this.loader;
            readyLoader.onFileReady(readyLoader.file, true);
        } else if (result == 3 && this.loader.isFileReady()) {
            try {
                // Drop a file written within the last five seconds
                if (System.currentTimeMillis() - this.loader.file.lastModified() < 5000L) {
                    this.loader.file.delete();
                    deleted = 1;
                }
            } catch (Exception ignored) {
            }
        }
        // Logged at error level for every outcome, including success. The line lists result, tag,
        // status, and 1 if a file was deleted.
        CommonUtils.logError("FileLoader",
                "file download : " + result + "," + this.loader.getTag() + "," + status
                + "," + deleted);
        if (throwable != null) {
            CommonUtils.logThrowable("FileLoader", throwable);
        }
    }
}
