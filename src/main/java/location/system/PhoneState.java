package location.system;

import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import api.PhoneApi;
import api.PhoneRequest;
import looper.LooperHolder;
import phone.PhoneHelper;
import phone.StateCallback;
import phone.StateListener;

/**
 * The cellular state behind PhoneProvider: the latest cell list (cellInfo, taken at lastUpdate)
 * and the requests told when it changes. useNewApi asks for fresh cells through the API 29
 * callback instead of the listener.
 */
public class PhoneState implements PhoneApi {
    public List cellInfo;
    public long lastUpdate;
    public StateCallback stateCallback;
    public StateListener stateListener;
    public TelephonyManager telephonyManager;
    public boolean useNewApi;
    public final CopyOnWriteArrayList<PhoneRequest> requests = new CopyOnWriteArrayList<>();

    public void updateCells(List cells) {
        cellInfo = cells == null ? new ArrayList() : new ArrayList(cells);
        lastUpdate = System.currentTimeMillis();
        notifyRequests();
    }

    public void notifyRequests() {
        for (PhoneRequest request : requests) {
            if (request.listener != null) {
                request.listener.onPhoneStateChanged(this);
            }
        }
    }

    @Override
    public int getSignalType() {
        return telephonyManager == null ? TelephonyManager.PHONE_TYPE_NONE : telephonyManager.getPhoneType();
    }

    @Override
    public int getCellCount() {
        List cells = getCells();
        return cells == null ? 0 : cells.size();
    }

    @Override
    public String getOperatorName() {
        return telephonyManager == null ? null : telephonyManager.getNetworkOperatorName();
    }

    @Override
    public List getCells() {
        if (useNewApi && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && telephonyManager != null && stateCallback != null) {
            try {
                telephonyManager.requestCellInfoUpdate(Runnable::run, stateCallback);
            } catch (SecurityException ignored) {
            }
        }
        if (cellInfo == null) {
            cellInfo = PhoneHelper.getCellInfo();
            lastUpdate = System.currentTimeMillis();
        }
        return cellInfo;
    }

    @Override
    public int getNetworkType() {
        if (telephonyManager == null) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        try {
            return telephonyManager.getDataNetworkType();
        } catch (SecurityException e) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    @Override
    public boolean requestUpdates(PhoneRequest request, LooperHolder holder) {
        if (request == null || requests.contains(request)) {
            return false;
        }
        requests.add(request);
        if (requests.size() == 1 && telephonyManager != null && stateListener != null) {
            telephonyManager.listen(stateListener,
                    PhoneStateListener.LISTEN_CELL_INFO | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
        return true;
    }

    @Override
    public boolean removeUpdates(PhoneRequest request) {
        boolean removed = requests.remove(request);
        if (removed && requests.isEmpty() && telephonyManager != null && stateListener != null) {
            telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
        }
        return removed;
    }

    @Override
    public void flush() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && telephonyManager != null && stateCallback != null) {
            try {
                telephonyManager.requestCellInfoUpdate(Runnable::run, stateCallback);
                return;
            } catch (SecurityException ignored) {
            }
        }
        updateCells(PhoneHelper.getCellInfo());
    }

    /**
     * Whether GNSS fixes skip the fake-fix filters: on an emulator (whose simulated network is
     * named "Android") every fix is synthetic and would be dropped by them.
     */
    @Override
    public boolean isFilterBypassed() {
        return telephonyManager != null && "Android".equals(telephonyManager.getNetworkOperatorName());
    }
}
