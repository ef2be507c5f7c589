package app.leak;

/** Supplies one known-leak rule. */
public interface MatcherSupplier {
    LeakEntry createMatcher();
}
