/*
 * Receives notice that itemCount items starting at positionStart changed, with an int payload.
 */
package app.callback2;

public interface ItemRangeListener {
    void onItemRangeChanged(int positionStart, int itemCount, int payload);
}
