package z6;

public class LocationFlags {
    public static boolean reportEnabled;
    public static Object timeOffsetLimit;
}
