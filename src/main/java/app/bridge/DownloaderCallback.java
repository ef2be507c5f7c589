package app.bridge;

public class DownloaderCallback {
}
