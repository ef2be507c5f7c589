package app.map;

public class NetworkUtils {
}
