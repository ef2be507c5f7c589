package store;

import java.util.ArrayList;

/**
 * Names of the activities started last, oldest first, at most maxSize of them.
 */
public final class ActivityHistoryStore {
    public ArrayList<String> activities;
    public int maxSize;
}
