package app.oss;

public class OssUploader {
}
