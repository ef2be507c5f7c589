/*
 * Lazily builds a PhoneState for a PhoneApi singleton and forwards every phone query to it.
 * Creation fetches the shared TelephonyManager and the cell info, adds a state callback on Android
 * Q and later, then either a state listener or a posted task, and sets the config flag last.
 */
package provider;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.List;

import api.PhoneApi;
import api.PhoneRequest;
import app.context.ContextUtils;
import app.login.ui.TaskRunnable;
import app.util2.CommonUtils;
import config.ConfigHolder;
import looper.LooperHolder;
import location.system.PhoneState;
import phone.PhoneHelper;
import phone.StateCallback;
import phone.StateListener;

public final class PhoneProvider extends LazyProvider implements PhoneApi {

    public static final PhoneProvider instance = new PhoneProvider();

    @Override
    public Object createDelegate() {
        ContextUtils.scheduler.getClass();
        PhoneState state = new PhoneState();
        state.lastUpdate = 0L;
        state.useNewApi = false;
        // Double-checked initialization under the PhoneHelper class lock, so concurrent creators
        // fetch the "phone" system service once it is non-null; the manager stays cached in
        // PhoneHelper.
        if (PhoneHelper.telephonyManager == null) {
            synchronized (PhoneHelper.class) {
                if (PhoneHelper.telephonyManager == null) {
                    PhoneHelper.telephonyManager =
                            (TelephonyManager) ((Context) ContextUtils.lock)
                            .getApplicationContext()
                            .getSystemService("phone");
                }
            }
        }
        // A null manager is only logged; creation continues and stores null in the state.
        if (PhoneHelper.telephonyManager == null) {
            CommonUtils.logErrorRaw("SystemServerHelper", "get null phone manager");
        }
        state.telephonyManager = PhoneHelper.telephonyManager;
        state.cellInfo = PhoneHelper.getCellInfo();
        // StateCallback is created only on API 29 (Q) and later; on older releases stateCallback
        // stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            state.stateCallback = new StateCallback(1, state);
        }
        ContextUtils.cache.getClass();
        // A thread without a Looper does not build the StateListener here; TaskRunnable 18 is
        // posted with the state to a dispatcher on ContextUtils.writer instead, while a Looper
        // thread builds the listener directly.
        if (Looper.myLooper() == null) {
            ContextUtils.cache.createDispatcher(ContextUtils.writer, null).post2(new TaskRunnable(18, state));
        } else {
            state.stateListener = new StateListener(1, state);
        }
        // useNewApi is reset from sys_priorityNewApi, default false, as the last step before
        // returning.
        state.useNewApi =
                ConfigHolder.instance.getBoolean("sys_priorityNewApi", false);
        return state;
    }

    @Override
    public int getSignalType() {
        return ((PhoneApi) getDelegate()).getSignalType();
    }

    @Override
    public int getCellCount() {
        return ((PhoneApi) getDelegate()).getCellCount();
    }

    @Override
    public String getOperatorName() {
        return ((PhoneApi) getDelegate()).getOperatorName();
    }

    @Override
    public List getCells() {
        return ((PhoneApi) getDelegate()).getCells();
    }

    @Override
    public int getNetworkType() {
        return ((PhoneApi) getDelegate()).getNetworkType();
    }

    @Override
    public boolean requestUpdates(PhoneRequest request, LooperHolder holder) {
        return ((PhoneApi) getDelegate()).requestUpdates(request, holder);
    }

    @Override
    public boolean removeUpdates(PhoneRequest request) {
        return ((PhoneApi) getDelegate()).removeUpdates(request);
    }

    @Override
    public void flush() {
        ((PhoneApi) getDelegate()).flush();
    }

    @Override
    public boolean isFilterBypassed() {
        return ((PhoneApi) getDelegate()).isFilterBypassed();
    }
}
