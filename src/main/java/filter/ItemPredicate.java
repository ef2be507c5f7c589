package filter;

/** Decides for each item whether it matches. */
public interface ItemPredicate {
    boolean test(Object item);
}
