package trace;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The trace switches kept in the "trace_config" preferences (is_trace_open, is_key_log_switch);
 * BackgroundTask(21) hands them to the remote channel and its fallback.
 */
public class TraceConfig {
    public final Context context;
    public RemoteConfigHolder remote;
    public RemoteConfigHolder fallback;

    public TraceConfig(Context context, RemoteConfigHolder remote, RemoteConfigHolder fallback) {
        this.context = context;
        this.remote = remote;
        this.fallback = fallback;
    }

    public SharedPreferences settings() {
        return context.getSharedPreferences("trace_config", Context.MODE_PRIVATE);
    }
}
