package locutil;

public class LocationUtils {
}
