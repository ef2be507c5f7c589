package gnss3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.context.ContextUtils;
import app.time.TimeSource;

import java.util.ArrayList;
import java.util.List;

import map.util.DataReportListener;
import map.util.MapUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AGNSS request record the solver reports to the host app's data report listener. */
@RunWith(RobolectricTestRunner.class)
public class AgnssReporterTest {

    @Test
    public void reportCarriesRequestIdAndErrorCode() throws Exception {
        List<String> sent = new ArrayList<>();
        TimeSource clock = ContextUtils.timeSource;
        // The location service thread sets the clock at its start.
        ContextUtils.timeSource = new TimeSource();
        MapUtils.cacheInstance = new DataReportListener() {
            public void send(String content, long value, String tag) {
                sent.add(content);
            }

            public void notifyState(int state, String tag) {
            }

            public void report(int type, String tag) {
            }
        };
        try {
            long before = System.currentTimeMillis();
            AgnssReporter.reportRequest(5);
            assertEquals(1, sent.size());
            JSONObject request = new JSONObject(new JSONObject(sent.get(0)).getString("Links")).getJSONObject("sdkRequestInfo");
            assertEquals("5", request.getString("ext"));
            assertTrue(Long.parseLong(request.getString("requestID")) >= before);
        } finally {
            MapUtils.cacheInstance = null;
            ContextUtils.timeSource = clock;
        }
    }
}
