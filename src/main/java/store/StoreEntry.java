package store;

/**
 * Base of the values kept in an EntryStore.
 */
public class StoreEntry {
}
