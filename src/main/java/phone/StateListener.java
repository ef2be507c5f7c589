package phone;

import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import java.util.List;

import location.system.PhoneState;

/**
 * The phone-state listener of a PhoneState (kind 1): keeps each fresh cell list and tells the
 * state when the signal changes.
 */
public final class StateListener extends PhoneStateListener {
    public final int kind;
    public final PhoneState state;

    public StateListener(int kind, PhoneState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfo) {
        state.updateCells(cellInfo);
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        state.notifyRequests();
    }
}
