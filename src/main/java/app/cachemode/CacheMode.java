package app.cachemode;

public enum CacheMode {
}
