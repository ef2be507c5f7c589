package app.util;

public class FileNameUtil {
}
