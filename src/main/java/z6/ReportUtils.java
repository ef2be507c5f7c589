package z6;

import java.util.ArrayList;

public class ReportUtils {
    public static ArrayList pendingReports;
}
