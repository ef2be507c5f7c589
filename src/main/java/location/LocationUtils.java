package location;

public class LocationUtils {
    public static boolean apsVersion;
}
