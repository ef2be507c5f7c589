package app.collection.upload;

import app.tasks.ServiceHandle;

public class UploadManager {
    public ServiceHandle serviceHandle;
    public Object uploader;
    public Object worker;
}
