package listener;

public class ProviderRegistry {
    public static Object instance;
}
