package device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.context.ContextUtils;

/**
 * How capable the device is: its description (maker and model), and scores of its CPU (cores) and
 * memory (total RAM) from 0 to 100.
 */
public class DeviceLevelInfo {
    public static class Level {
        public final int score;

        public Level(int score) {
            this.score = score;
        }
    }

    public String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** 12 points a core, at most 100. */
    public Level cpuLevel() {
        return new Level(Math.min(100, Runtime.getRuntime().availableProcessors() * 12));
    }

    /** 10 points a GiB of RAM, at most 100 (0 without a context). */
    public Level memLevel() {
        Context context = ContextUtils.context;
        if (context == null) {
            return new Level(0);
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        long gib = info.totalMem / (1024L * 1024L * 1024L);
        return new Level((int) Math.min(100, gib * 10));
    }
}
