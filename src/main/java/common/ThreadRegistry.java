package common;

public class ThreadRegistry {
    public static Object lock;
    public static Object threads;
}
