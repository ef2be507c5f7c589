package app.map;

/** A search route (a path of the search service) and the settings pushed to it. */
public class l6_2 {
    public final String path;
    public volatile s5 settings;

    public l6_2(String path) {
        this.path = path;
    }

    public void a(s5 settings) {
        this.settings = settings;
    }
}
