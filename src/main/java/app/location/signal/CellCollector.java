/*
 * Supplies the nearby-cell list, re-reading it from PhoneProvider only when none is cached or the
 * cached one is older than 20 seconds. Each call records the list with CacheEditor. It then writes
 * a value from cellCache into the signal strength of the first registered cell that was not read
 * through the CellInfo API, and that write changes the cached objects themselves.
 */
package app.location.signal;

import android.os.SystemClock;

import app.util2.CommonUtils;

import app.common.MultiTypeHandler;
import app.tasks.ServiceHandle;
import app.context.ContextUtils;
import provider.PhoneProvider;
import app.estimate.CacheEditor;
import cellinfo.LocationInfo;
import cellinfo.GsmCellInfo;
import cellinfo.CdmaCellInfo;
import cellinfo.LteCellInfo;

import java.util.List;

public final class CellCollector {

    public MultiTypeHandler cellSource;

    /**
     * Must be set before getSignalCells meets a qualifying cell, since its fields are read for the
     * override.
     */
    public MemorySizes cellCache;

    public TaskRunnable sensorCache;

    public AgreementCallback wifiCache;

    public ServiceHandle locationCache;

    public long lastCellTime;

    public List cellList;

    public boolean cellsValid;

    public final List getSignalCells() {
        ContextUtils.monitor.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();

        // A list fetched at 100000 ms is reused by a call at 120000 and refetched by one at
        // 120001. A null result leaves cellList null, so the next call fetches again.
        if (cellList == null || elapsedRealtime - lastCellTime > 20000L) {
            ContextUtils.analyzer.getServiceHost().getClass();
            cellList = PhoneProvider.instance.getCells();
            lastCellTime = elapsedRealtime;
            ContextUtils.analyzer.getServiceHost().flush();
            CommonUtils.logInfo("cellcl", "col getCellList from this");
        }

        List cells = cellList;
        // Runs on every call, cached or not, even when the list is null.
        CacheEditor.getInstance().recordList(cells);

        if (cells != null) {
            for (Object objCell : cells) {
                LocationInfo cell = (LocationInfo) objCell;
                // The break at 64 limits the override to the first qualifying cell.
                if (cell != null && isMain(cell) && !isNewApi(cell)) {
                    if (cell instanceof GsmCellInfo) {
                        ((GsmCellInfo) cell).signalStrength = cellCache.bitmapPoolSize;
                    } else if (cell instanceof CdmaCellInfo) {
                        ((CdmaCellInfo) cell).signalStrength = cellCache.memoryCacheSize;
                    } else if (cell instanceof LteCellInfo) {
                        ((LteCellInfo) cell).signalStrength = cellCache.arrayPoolSize;
                    }
                    break;
                }
            }
        }
        return cells;
    }

    /** Whether the cell is the one the device is registered on. */
    private static boolean isMain(LocationInfo cell) {
        if (cell instanceof GsmCellInfo) {
            return ((GsmCellInfo) cell).main;
        }
        if (cell instanceof CdmaCellInfo) {
            return ((CdmaCellInfo) cell).main;
        }
        return cell instanceof LteCellInfo && ((LteCellInfo) cell).main;
    }

    /** Whether the cell was read through the CellInfo API (LTE cells always are). */
    private static boolean isNewApi(LocationInfo cell) {
        if (cell instanceof GsmCellInfo) {
            return ((GsmCellInfo) cell).newApi;
        }
        if (cell instanceof CdmaCellInfo) {
            return ((CdmaCellInfo) cell).newApi;
        }
        return true;
    }
}
