package app.collection;

public class CollectionState {
    public boolean enabled;
}
