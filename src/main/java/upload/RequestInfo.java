package upload;

public class RequestInfo {
}
