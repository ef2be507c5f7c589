package app.map;

/**
 * Marks the map's GL context factories.
 */
public interface IncomeClickListener {
}
