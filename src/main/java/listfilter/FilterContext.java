package listfilter;

/**
 * What a filter entry's predicate is asked about.
 */
public class FilterContext {
}
