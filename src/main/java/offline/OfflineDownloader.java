package offline;

public class OfflineDownloader {
}
