/*
 * Supplies raw lists whole, by page or by index range, and says whether more or earlier pages
 * exist.
 */
package app.callback2;

import java.util.List;

public interface RoomPageSource {
    List getItems();

    List getPage(int page);

    boolean hasMore();

    List getRange(int start, int end);

    boolean hasPrevious();
}
