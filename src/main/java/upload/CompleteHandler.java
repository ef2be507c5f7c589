package upload;

public class CompleteHandler {
}
