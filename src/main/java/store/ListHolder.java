/*
 * Provides one process-wide ListContainer, built in the static initializer with an empty items
 * list, so items is never null on first access.
 */
package store;

import java.util.ArrayList;

import container.ListContainer;

public abstract class ListHolder {
    public static final ListContainer instance;

    static {
        ListContainer holder = new ListContainer();
        holder.items = new ArrayList<>();
        instance = holder;
    }
}
