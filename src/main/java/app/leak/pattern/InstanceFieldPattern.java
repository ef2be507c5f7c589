package app.leak.pattern;

/** A field of instances of a class, by class and field name. */
public class InstanceFieldPattern {
    public final String className;
    public final String fieldName;

    public InstanceFieldPattern(String className, String fieldName) {
        this.className = className;
        this.fieldName = fieldName;
    }

    public boolean matches(String className, String fieldName) {
        return this.className.equals(className) && this.fieldName.equals(fieldName);
    }
}
