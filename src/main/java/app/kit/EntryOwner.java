package app.kit;

/** The named structure entries belong to. */
public class EntryOwner {
    public final String name;

    public EntryOwner(String name) {
        this.name = name;
    }
}
