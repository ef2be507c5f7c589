package core;

import app.media.WrapperCallback;
import settings.SettingService;

/**
 * Monitoring settings. The shared instance says whether monitoring runs in debug mode (policy
 * violations are then also logged); other instances hold one watched setting of the console's
 * setting service, whether it had a value, and who is told when it changes (WorkTask kind 3
 * reads settings and success after a config sync).
 */
public final class MonitorConfig {
    private static final MonitorConfig INSTANCE = new MonitorConfig(null, false, null);

    public final SettingService settings;
    public final boolean success;
    public final WrapperCallback callback;
    public boolean debug;

    public MonitorConfig(SettingService settingService, boolean hasValue, WrapperCallback callback) {
        this.settings = settingService;
        this.success = hasValue;
        this.callback = callback;
    }

    public static MonitorConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return debug;
    }
}
