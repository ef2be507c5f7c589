package app.map;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The map SDK's statistics records are appended to the stats file with a JSON body. */
@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    @Test
    public void resourceLoadFailureIsRecordedWithItsMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String detail = "initConfig error:GNaviConfig.xml 和数据目录\"data_v6\"不匹配";
        StatsReporter.reportResLoadFail(context, detail);
        List<String> lines = Files.readAllLines(new File(context.getFilesDir(), LibArchUtil.STATS_FILE).toPath(), StandardCharsets.UTF_8);
        JSONObject record = new JSONObject(lines.get(lines.size() - 1));
        assertEquals("O022", record.getString("logId"));
        assertEquals(detail, new JSONObject(record.getString("body")).getString("amap_3dmap_res_load_fail"));
    }
}
