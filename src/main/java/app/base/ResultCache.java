package app.base;

public class ResultCache {
    public static Object entries;
}
