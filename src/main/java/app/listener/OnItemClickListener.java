package app.listener;

/**
 * Click callback with the clicked item and its position.
 */
public interface OnItemClickListener {
    void onItemClick(Object item, int position);
}
