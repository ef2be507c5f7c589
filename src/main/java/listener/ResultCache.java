package listener;

public class ResultCache {
    public static Object values;
}
