package app.data;

/**
 * A collected value whose type depends on the field that holds it.
 */
public class ValueHolder {
    public Object value;
}
