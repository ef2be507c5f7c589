package global;

public class GlobalConfig {
    public static Object instance;
}
