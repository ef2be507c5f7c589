package app.patch;

/** A pair of classes: one a match applies to (key) and the class it maps to (value). */
public class ClassPair {
    public Class key;
    public Class value;

    public ClassPair(Class key, Class value) {
        this.key = key;
        this.value = value;
    }
}
