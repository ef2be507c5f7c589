package common;

import java.util.HashMap;

/**
 * The named background threads shared by reference count (threads: name to ThreadRef), under lock.
 */
public class ThreadRegistry {
    public static final Object lock = new Object();
    public static final HashMap threads = new HashMap();
}
