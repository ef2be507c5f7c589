package util;

public class FileNameUtil {
}
