package map.util;

/**
 * Receives the location SDK's data reports for the host app (MapUtils.cacheInstance): AGNSS
 * request records (send: the record's JSON content), the SDK's blocked state and location guard
 * results, each with its tag.
 */
public interface DataReportListener {
    void send(String content, long value, String tag);

    void notifyState(int state, String tag);

    void report(int type, String tag);
}
