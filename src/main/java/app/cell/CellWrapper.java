package app.cell;

import app.location.Wrapper;

/** The cell service seen by the location stack, registered like the Wi-Fi one. */
public class CellWrapper extends Wrapper {
}
