package map.util;

public class DnsHelper {
    public static Object instance;
}
