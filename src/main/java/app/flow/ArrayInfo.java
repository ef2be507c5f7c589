package app.flow;

/** An array type: the type of its elements. */
public final class ArrayInfo {
    public final Object elementType;

    public ArrayInfo(Object elementType) {
        this.elementType = elementType;
    }
}
