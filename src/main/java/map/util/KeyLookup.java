/*
 * Declares a lookup from a string key to a raw ArrayList.
 */
package map.util;

import java.util.ArrayList;

public interface KeyLookup {
    ArrayList lookup(String key);
}
