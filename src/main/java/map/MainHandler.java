package map;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.map.LocationPickerState;

/** The main-thread handler map results are delivered on. */
public final class MainHandler extends Handler {
    private static volatile MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * A reverse-geocode result (what 201, obj a LocationPickerState, arg2 1000 or the search's
     * error code) goes to the picker that asked for it.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 201) {
            LocationPickerState state = (LocationPickerState) msg.obj;
            state.pickerActivity.onRegeocodeResult(state.pickerModel, msg.arg2);
        }
    }

    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }
}
