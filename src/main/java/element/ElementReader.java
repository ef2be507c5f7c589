package element;

/**
 * Reads a structured text element by element; current is the element it stands on, null before
 * the first and after the last.
 */
public interface ElementReader {
    Element current();
}
