/*
 * Callback for a click on a list item, given the item and its position.
 */
package app.listener;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
