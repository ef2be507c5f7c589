package app.util;

public class LocationUtils {
}
