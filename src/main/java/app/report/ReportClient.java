package app.report;

public class ReportClient {
}
