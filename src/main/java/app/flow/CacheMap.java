package app.flow;

public class CacheMap {
}
