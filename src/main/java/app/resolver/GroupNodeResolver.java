package app.resolver;

public class GroupNodeResolver {
}
