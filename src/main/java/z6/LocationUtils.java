package z6;

public class LocationUtils {
}
