package app.response;

public class ResultHolder {
    public Object json;
    public Object status;
}
