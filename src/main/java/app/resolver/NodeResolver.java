package app.resolver;

public interface NodeResolver {
}
