package app.transfer;

import java.util.List;
import java.util.Map;

import app.transfer.breakpoint.ChunkInfo;

/**
 * One download step, posted to the thread the listener runs on; step names the listener method.
 */
public class ListenerCall implements Runnable {
    public static final int TASK_START = 0;
    public static final int CONNECT_TRIAL_START = 1;
    public static final int CONNECT_TRIAL_END = 2;
    public static final int DOWNLOAD_FROM_BREAKPOINT = 3;
    public static final int CONNECT_START = 4;
    public static final int CONNECT_END = 5;
    public static final int FETCH_START = 6;
    public static final int FETCH_PROGRESS = 7;
    public static final int FETCH_END = 8;

    private final int step;
    private final DownloadSession task;
    private final int index;
    private final long value;
    private final Object extra;

    public ListenerCall(int step, DownloadSession task, int index, long value, Object extra) {
        this.step = step;
        this.task = task;
        this.index = index;
        this.value = value;
        this.extra = extra;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        DownloadListener listener = task.listener;
        if (listener == null) {
            return;
        }
        Map<String, List<String>> headers = extra instanceof Map ? (Map<String, List<String>>) extra : null;
        switch (step) {
            case TASK_START:
                listener.taskStart(task);
                break;
            case CONNECT_TRIAL_START:
                listener.connectTrialStart(task, headers);
                break;
            case CONNECT_TRIAL_END:
                listener.connectTrialEnd(task, index, headers);
                break;
            case DOWNLOAD_FROM_BREAKPOINT:
                listener.downloadFromBreakpoint(task, (ChunkInfo) extra);
                break;
            case CONNECT_START:
                listener.connectStart(task, index, headers);
                break;
            case CONNECT_END:
                listener.connectEnd(task, index, (int) value, headers);
                break;
            case FETCH_START:
                listener.fetchStart(task, index, value);
                break;
            case FETCH_PROGRESS:
                listener.fetchProgress(task, index, value);
                break;
            default:
                listener.fetchEnd(task, index, value);
                break;
        }
    }
}
