package app.cache;

public enum MemoryCache {
}
