package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import location.system.SystemPhoneProvider;

/**
 * The broadcast receiver of a SystemPhoneProvider: turns each device-state broadcast into the
 * event bit of its kind (see PhoneStateCallback) and has the provider check the state.
 */
public final class PhoneStateReceiver extends BroadcastReceiver {
    public final SystemPhoneProvider provider;

    public PhoneStateReceiver(SystemPhoneProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        int event = eventOf(intent.getAction());
        if (event != 0) {
            SystemPhoneProvider.scheduleStateCheck(provider, event);
        }
    }

    public static int eventOf(String action) {
        switch (action) {
            case "android.location.PROVIDERS_CHANGED":
            case "android.location.MODE_CHANGED":
                return 1;
            case "android.intent.action.AIRPLANE_MODE":
                return 2;
            case "android.net.conn.CONNECTIVITY_CHANGE":
                return 4;
            case "android.net.wifi.WIFI_STATE_CHANGED":
            case "android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE":
                return 8;
            case "android.net.wifi.STATE_CHANGE":
                return 16;
            case "android.intent.action.SCREEN_OFF":
            case "android.intent.action.SCREEN_ON":
                return 32;
            case "android.intent.action.ACTION_SHUTDOWN":
                return 64;
            case "android.bluetooth.adapter.action.STATE_CHANGED":
                return 256;
            default:
                return 0;
        }
    }
}
