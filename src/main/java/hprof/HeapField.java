package hprof;

/**
 * A field of a heap object: its name and the value it holds.
 */
public class HeapField {
    public final String name;
    public final HeapValue value;

    public HeapField(String name, HeapValue value) {
        this.name = name;
        this.value = value;
    }

    public HeapValue getValue() {
        return value;
    }
}
