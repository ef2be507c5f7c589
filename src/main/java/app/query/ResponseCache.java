package app.query;

public class ResponseCache {
    public Object queries;
}
