/*
 * Holds one static ActionCallback, built with the argument 10 and shared by every user of this
 * class.
 */
package settings;

import app.map.ActionCallback;

public abstract class LruCacheHolder {
    public static final ActionCallback cache = new ActionCallback(10);
}
