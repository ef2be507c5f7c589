package app.context;

import app.cell.CellWrapper;
import app.location.Wrapper;

/**
 * The Wi-Fi and cell services of the location stack (ContextUtils.instance): the Wi-Fi scanner
 * registers its scan and state listeners with them (WrapperCallback type 9).
 */
public final class SystemServices {
    private final Wrapper wifi = new Wrapper();
    private final CellWrapper cell = new CellWrapper();

    public Wrapper wifiService() {
        return wifi;
    }

    public CellWrapper cellService() {
        return cell;
    }
}
