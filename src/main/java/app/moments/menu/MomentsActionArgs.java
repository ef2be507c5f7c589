package app.moments.menu;

/**
 * What a moment's "more" menu acts on: the list adapter, the row's holder, the moment and its
 * position. Filled by ActionClickHandler, read by ClickDispatcher kind 0 (report / delete).
 */
public final class MomentsActionArgs {
    public Object adapter;
    public Object holder;
    public Object moments;
    public int position;
}
