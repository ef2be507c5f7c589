package pool;

import java.util.ArrayList;

/**
 * One key's entry in a grouped linked map: the values stored under the key and its neighbours in
 * the access-ordered ring. A new entry links to itself.
 */
public class LinkedEntry {
    public final Poolable key;
    public ArrayList values;
    public LinkedEntry prev;
    public LinkedEntry next;

    public LinkedEntry(Poolable key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}
