package app.kit;

/** A position inside an owner's entries. */
public class EntryCursor {
    public final EntryOwner owner;
    public final int offset;

    public EntryCursor(EntryOwner owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }
}
