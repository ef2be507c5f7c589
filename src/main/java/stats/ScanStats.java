package stats;

public class ScanStats {
}
