package app.downloader;

import app.action.ActionHandler;
import app.bridge.DownloaderCallback;
import app.map.ActionCallback;

/**
 * Data manager of the offline downloader: the handler it works for, the callback it reports to
 * and the output (buffer and writer) it writes records with.
 */
public class DanmakuManager {
    public ActionHandler handler;
    public DownloaderCallback callback;
    public ActionCallback output;
}
