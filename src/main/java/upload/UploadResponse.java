package upload;

public class UploadResponse {
}
