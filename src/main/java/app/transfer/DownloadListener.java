package app.transfer;

import java.util.List;
import java.util.Map;

import app.transfer.breakpoint.ChunkInfo;
import app.transfer.cause.RequestInfo;
import app.transfer.cause.ResponseInfo;

/** Every step of a download, in the order they happen. */
public interface DownloadListener {
    void taskStart(DownloadSession task);

    void connectTrialStart(DownloadSession task, Map<String, List<String>> requestHeaders);

    void connectTrialEnd(DownloadSession task, int responseCode, Map<String, List<String>> responseHeaders);

    void downloadFromBeginning(DownloadSession task, ChunkInfo info, RequestInfo cause);

    void downloadFromBreakpoint(DownloadSession task, ChunkInfo info);

    void connectStart(DownloadSession task, int blockIndex, Map<String, List<String>> requestHeaders);

    void connectEnd(DownloadSession task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders);

    void fetchStart(DownloadSession task, int blockIndex, long contentLength);

    void fetchProgress(DownloadSession task, int blockIndex, long increaseBytes);

    void fetchEnd(DownloadSession task, int blockIndex, long contentLength);

    void taskEnd(DownloadSession task, ResponseInfo cause, Exception realCause);
}
