package scan;

import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.util.ArrayList;
import java.util.List;

import listener.CellListener;

/**
 * The cells the phone sees: buildCells turns the platform's cell infos into {mcc, mnc, lac, cid,
 * dbm} entries (registered cell first); listener hears each non-empty result.
 */
public class CellProvider {
    public final TelephonyManager telephonyManager;
    public CellListener listener;

    public CellProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public ArrayList<int[]> buildCells(List cellInfos, CellLocation location) {
        ArrayList<int[]> cells = new ArrayList<>();
        if (cellInfos != null) {
            for (Object item : cellInfos) {
                int[] cell = toCell(item);
                if (cell != null) {
                    if (((CellInfo) item).isRegistered()) {
                        cells.add(0, cell);
                    } else {
                        cells.add(cell);
                    }
                }
            }
        }
        if (cells.isEmpty() && location instanceof GsmCellLocation) {
            GsmCellLocation gsm = (GsmCellLocation) location;
            if (gsm.getCid() > 0) {
                cells.add(new int[]{0, 0, gsm.getLac(), gsm.getCid(), 0});
            }
        }
        return cells;
    }

    /** The registered GSM cell's location, or null when there is none. */
    public CellLocation toCellLocation(List cellInfos) {
        if (cellInfos == null) {
            return null;
        }
        for (Object item : cellInfos) {
            if (item instanceof CellInfoGsm && ((CellInfo) item).isRegistered()) {
                CellIdentityGsm identity = ((CellInfoGsm) item).getCellIdentity();
                GsmCellLocation location = new GsmCellLocation();
                location.setLacAndCid(identity.getLac(), identity.getCid());
                return location;
            }
        }
        return null;
    }

    private static int[] toCell(Object item) {
        if (item instanceof CellInfoGsm) {
            CellIdentityGsm id = ((CellInfoGsm) item).getCellIdentity();
            return new int[]{id.getMcc(), id.getMnc(), id.getLac(), id.getCid(), ((CellInfoGsm) item).getCellSignalStrength().getDbm()};
        }
        if (item instanceof CellInfoLte) {
            CellIdentityLte id = ((CellInfoLte) item).getCellIdentity();
            return new int[]{id.getMcc(), id.getMnc(), id.getTac(), id.getCi(), ((CellInfoLte) item).getCellSignalStrength().getDbm()};
        }
        return null;
    }
}
