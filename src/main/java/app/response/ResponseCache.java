package app.response;

public class ResponseCache {
    public Object requests;
}
