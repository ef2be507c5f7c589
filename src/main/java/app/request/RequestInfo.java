package app.request;

public class RequestInfo {
    public String requestType;
}
