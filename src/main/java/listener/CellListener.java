package listener;

import java.util.List;

/** Told the cells the phone sees whenever they change. */
public interface CellListener {
    void onCellsChanged(List cells);
}
