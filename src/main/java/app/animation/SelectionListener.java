/*
 * Callback contract that hands a BaseListAdapter and an int value to the implementer.
 */
package app.animation;

public interface SelectionListener {
    void onEntranceSelected(BaseListAdapter adapter, int value);
}
