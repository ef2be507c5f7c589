package report;

public class FileNameUtil {
}
