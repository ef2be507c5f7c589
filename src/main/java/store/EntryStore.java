package store;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Entries by key, safe to read and write from several threads.
 */
public class EntryStore {
    public final ConcurrentHashMap<String, StoreEntry> entries = new ConcurrentHashMap<>();
}
