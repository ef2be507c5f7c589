package holder;

/** Holds the screen that owns a click target (ClickActionListener kind 24: the profile fragment). */
public final class OwnerRef {
    public final Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
