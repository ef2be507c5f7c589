package ranking;

import store.StoreEntry;

/**
 * How well a connection strategy has done; higher is better.
 */
public class StrategyScore extends StoreEntry {
    public int score;
}
