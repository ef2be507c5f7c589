package data;

public class RequestParams {
    public Object extras;
    public Object params;
}
