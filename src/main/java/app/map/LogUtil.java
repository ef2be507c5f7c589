package app.map;

public class LogUtil {
}
