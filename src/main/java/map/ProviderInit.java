package map;

public class ProviderInit {
    public static Object instance;
}
