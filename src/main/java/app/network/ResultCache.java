package app.network;

public class ResultCache {
    public static Object extras;
}
