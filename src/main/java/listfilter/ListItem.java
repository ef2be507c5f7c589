package listfilter;

/**
 * An entry of a list that CommonUtils.filterItems filters.
 */
public interface ListItem {
}
