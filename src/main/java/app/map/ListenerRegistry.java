package app.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The map's listeners, filed by the hash of their listener type's class. Callers lock the list
 * they get while they walk it.
 */
public class ListenerRegistry {
    public final HashMap<Integer, List> listeners = new HashMap<>();

    /** The listeners of one type, or null when none was ever added. */
    public synchronized List getListeners(int typeHash) {
        return listeners.get(typeHash);
    }

    public synchronized void addListener(int typeHash, Object listener) {
        List list = listeners.get(typeHash);
        if (list == null) {
            list = new ArrayList();
            listeners.put(typeHash, list);
        }
        synchronized (list) {
            list.add(listener);
        }
    }
}
