package app.map;

public class LibArchUtil {
}
