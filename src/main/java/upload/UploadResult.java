package upload;

public class UploadResult {
}
