package app.location.signal;

import android.os.SystemClock;

import app.util2.CommonUtils;

import app.common.MultiTypeHandler;
import app.tasks.ServiceHandle;
import app.context.ContextUtils;
import provider.PhoneProvider;
import app.estimate.CacheEditor;
import cell.LocationInfo;
import cell.GsmCellInfo;
import cell.CdmaCellInfo;
import cell.LteCellInfo;

import java.util.List;

public final class CellCollector {

    public MultiTypeHandler cellSource;

    public MemorySizes cellCache;

    public TaskRunnable sensorCache;

    public AgreementCallback wifiCache;

    public ServiceHandle locationCache;

    public long lastCellTime;

    public List cellList;

    public boolean cellsValid;

    /**
     * Refreshes from PhoneProvider at most every 20 s of elapsedRealtime, which includes deep
     * sleep. Between refreshes the same list is returned and recorded again.
     */
    public final List getSignalCells() {
        ContextUtils.monitor.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();

        if (cellList == null || elapsedRealtime - lastCellTime > 20000L) {
            ContextUtils.analyzer.getServiceHost().getClass();
            cellList = PhoneProvider.instance.getCells();
            lastCellTime = elapsedRealtime;
            ContextUtils.analyzer.getServiceHost().flush();
            CommonUtils.logInfo("cellcl", "col getCellList from this");
        }

        List cells = cellList;
        CacheEditor.getInstance().recordList(cells);

        if (cells != null) {
            for (Object objCell : cells) {
                LocationInfo cell = (LocationInfo) objCell;
                // Only the first main cell not from the new API gets a strength, taken from
                // cellCache by its type. The loop stops there even if the type matches none.
                if (cell != null && cell.main && !cell.newApi) {
                    if (cell instanceof GsmCellInfo) {
                        cell.signalStrength = cellCache.bitmapPoolSize;
                    } else if (cell instanceof CdmaCellInfo) {
                        cell.signalStrength = cellCache.memoryCacheSize;
                    } else if (cell instanceof LteCellInfo) {
                        cell.signalStrength = cellCache.arrayPoolSize;
                    }
                    break;
                }
            }
        }
        return cells;
    }
}
