package geo.download;

public class FenceDownloadState {
    public Object current;
    public boolean downloading;
}
