package paging;

import java.util.HashMap;

/**
 * The paging part of a list request: "current" is the page wanted, "pageSize" how many
 * rows a page holds, the same keys the live-room lists put in by hand.
 */
public final class PageParams {

    private PageParams() {
    }

    public static HashMap<String, Object> build(int page, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", page);
        params.put("pageSize", pageSize);
        return params;
    }
}
