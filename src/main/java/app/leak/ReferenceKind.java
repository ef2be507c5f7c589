package app.leak;

/** How a leaking object is reached. */
public enum ReferenceKind {
    INSTANCE_FIELD,
    STATIC_FIELD,
    THREAD,
    JAVA_LOCAL,
    NATIVE_GLOBAL
}
