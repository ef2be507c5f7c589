package http;

public class ResponseInfo {
    public Object httpVersion;
    public int statusCode;
}
