package hprof;

/**
 * A field value that points to another heap object by its identifier.
 */
public class ObjectReference extends HeapValue {
    public final long objectId;

    public ObjectReference(long objectId) {
        this.objectId = objectId;
    }
}
