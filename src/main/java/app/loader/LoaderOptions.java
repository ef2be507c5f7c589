package app.loader;

public class LoaderOptions {
}
