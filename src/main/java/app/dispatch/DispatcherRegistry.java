package app.dispatch;

public class DispatcherRegistry {
    public static Object dispatcher;
}
