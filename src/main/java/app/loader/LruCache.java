package app.loader;

public class LruCache {
}
