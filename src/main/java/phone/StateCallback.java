package phone;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

import location.system.PhoneState;

/**
 * The cell-info callback of a PhoneState (kind 1, API 29+): keeps each fresh cell list.
 */
public final class StateCallback extends TelephonyManager.CellInfoCallback {
    public final int kind;
    public final PhoneState state;

    public StateCallback(int kind, PhoneState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onCellInfo(List<CellInfo> cellInfo) {
        state.updateCells(cellInfo);
    }
}
