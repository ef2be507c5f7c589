package location.system;

public class ScanHolder {
    public WifiScanner scanner;
}
