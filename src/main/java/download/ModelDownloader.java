package download;

import java.io.File;

import worker.TaskQueue;

/** Downloads algorithm models into dir, one at a time on queue; loaded names the last model ready. */
public class ModelDownloader {
    public TaskQueue queue;
    public File dir;
    public String baseUrl;
    public volatile String loaded;
}
