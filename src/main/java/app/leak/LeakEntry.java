package app.leak;

import app.leak.pattern.LibraryLeakMatcher;

/** A known leak: the field it goes through, who described it, how it is reached, and its matcher. */
public class LeakEntry {
    public final String name;
    public final Object owner;
    public final ReferenceKind kind;
    public final LibraryLeakMatcher matcher;

    public LeakEntry(String name, Object owner, ReferenceKind kind, LibraryLeakMatcher matcher) {
        this.name = name;
        this.owner = owner;
        this.kind = kind;
        this.matcher = matcher;
    }
}
