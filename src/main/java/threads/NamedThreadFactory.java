package threads;

public class NamedThreadFactory {
    public static Object instance;
}
