package status;

public enum ResultStatus {
}
