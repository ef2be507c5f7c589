package listfilter;

/**
 * An entry that always passes the filter.
 */
public class PassItem implements ListItem {
}
