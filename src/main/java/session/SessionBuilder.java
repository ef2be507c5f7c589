package session;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import app.response.Result;
import hostcheck.HostCheckConfig;
import metrics.CheckRecord;

/**
 * A task the network executor runs, chosen by kind. 29: the connectivity check, a HEAD request to
 * each host of HostCheckConfig.checkHosts until one answers; the record holds that answer (or the
 * last failure).
 */
public class SessionBuilder implements Callable<CheckRecord> {
    public final int kind;

    public SessionBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public CheckRecord call() {
        CheckRecord record = new CheckRecord();
        record.mode = "connect_check";
        record.result = Result.create(-1, "no check host");
        String[] hosts = HostCheckConfig.checkHosts;
        if (hosts == null) {
            return record;
        }
        for (String host : hosts) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(host.contains("://") ? host : "https://" + host).openConnection();
                connection.setRequestMethod("HEAD");
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                int code = connection.getResponseCode();
                connection.disconnect();
                record.result = Result.create(code, null);
                return record;
            } catch (Exception e) {
                record.result = Result.create(-1, e.toString());
                record.error = e.toString();
            }
        }
        return record;
    }
}
