package geo.area;

public class FenceDownloadCallback {
}
