package element;

/**
 * The element a structured-text reader stands on. key is its member name inside an object, null
 * for an array item or a top-level value.
 */
public interface Element {
    KeyToken key();
}
