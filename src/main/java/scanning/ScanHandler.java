package scanning;

public class ScanHandler {
}
