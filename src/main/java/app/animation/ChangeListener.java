/*
 * Callback contract that hands a BaseListAdapter and an int value to the implementer.
 */
package app.animation;

public interface ChangeListener {
    void onEntranceChanged(BaseListAdapter adapter, int value);
}
