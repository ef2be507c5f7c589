package app.upload.report;

import java.util.ArrayList;
import java.util.List;

import app.loader.ReportBuilder;

/** Keeps the quality reports of uploads, with the token each was made under, until sent. */
public final class UploadReporter {
    public static final UploadReporter instance = new UploadReporter();

    private final List<String[]> pending = new ArrayList<>();

    public synchronized void report(ReportBuilder report, String token) {
        pending.add(new String[]{token, report.toJson()});
    }

    public synchronized List<String[]> drain() {
        List<String[]> copy = new ArrayList<>(pending);
        pending.clear();
        return copy;
    }
}
