package location;

public class ReportUtils {
}
