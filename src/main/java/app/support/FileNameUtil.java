package app.support;

public class FileNameUtil {
}
