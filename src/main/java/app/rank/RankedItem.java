package app.rank;

/**
 * An entry ordered by its rank (MultiComparator mode 7, highest rank first).
 */
public class RankedItem {
    public int rank;
}
