package app.map;

/** A search route (a path of the search service) and the cache settings pushed to it. */
public class SearchRoute {
    public final String path;
    public volatile SearchCacheControl settings;

    public SearchRoute(String path) {
        this.path = path;
    }

    public void setSettings(SearchCacheControl settings) {
        this.settings = settings;
    }
}
