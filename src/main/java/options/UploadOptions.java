package options;

public class UploadOptions {
}
