package upload;

public class ReportCallback {
}
