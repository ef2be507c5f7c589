package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

import app.upload.metrics.UploadRequestInfo;

/** Collects the requests made for one region. */
public class RequestCollector {
    public final CopyOnWriteArrayList<UploadRequestInfo> requests = new CopyOnWriteArrayList<>();

    public void addRequest(UploadRequestInfo info) {
        if (info != null) {
            requests.add(info);
        }
    }
}
