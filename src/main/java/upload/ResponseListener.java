package upload;

public interface ResponseListener {
}
