package app.map;

/**
 * The state CustomViewFactory builds views with: the class loader layout classes are loaded
 * from, and the store of resolved constructors and names that failed to resolve.
 */
public final class DailyFlowFragment {
    /** Packages tried, in order, for a layout tag without a package. */
    public static final String[] packagePrefixes = {"android.widget", "android.view", "android.webkit"};

    public ConversationStore store;
    public ClassLoader classLoader;
}
