package hprof;

/**
 * A field added to an object's own fields when they are indexed, such as the reference a leak
 * trace starts from.
 */
public class ExtraField extends HeapField {
    public ExtraField(String name, HeapValue value) {
        super(name, value);
    }
}
