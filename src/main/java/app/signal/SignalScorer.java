package app.signal;

import cell.LocationInfo;

/**
 * Ranks cells that tie on age and strength (MultiComparator mode 14): the serving cell before a
 * neighbour, and a cell read through the newer cell-info API before one from the legacy API.
 */
public final class SignalScorer {
    private SignalScorer() {
    }

    public static int score(LocationInfo cell) {
        return (cell.main ? 2 : 0) + (cell.newApi ? 1 : 0);
    }
}
