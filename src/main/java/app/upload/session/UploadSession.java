package app.upload.session;

public class UploadSession {
    public Object completed;
    public Object pending;
    public Object status;
}
