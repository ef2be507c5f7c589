package app.resource;

public class ResourceProvider {
}
