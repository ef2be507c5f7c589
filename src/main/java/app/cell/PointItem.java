package app.cell;

/**
 * A type 2 cell entry from the neighbor list.
 */
public class PointItem extends ActionRunnable {
}
