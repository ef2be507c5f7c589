package loader;

/** Builds a loader from the registry of loaders. */
public interface LoaderFactory {
    MemberTabSelectedListener buildLoader(PkSelectDialog registry);
}
