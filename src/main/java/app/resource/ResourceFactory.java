package app.resource;

public class ResourceFactory {
}
