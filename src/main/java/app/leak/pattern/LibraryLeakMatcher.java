package app.leak.pattern;

import java.util.function.Predicate;

/** A leak caused by a library, not the app: where it goes through, why, and on which builds. */
public class LibraryLeakMatcher {
    public final InstanceFieldPattern pattern;
    public final String description;
    public final Predicate<Object> patternApplies;

    public LibraryLeakMatcher(InstanceFieldPattern pattern, String description, Predicate<Object> patternApplies) {
        this.pattern = pattern;
        this.description = description;
        this.patternApplies = patternApplies;
    }
}
