package app.cache;

public class CacheStrategy {
}
