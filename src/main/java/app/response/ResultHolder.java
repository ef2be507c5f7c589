package app.response;

/** A finished query: its status, JSON body and request metrics. */
public class ResultHolder {
    public Object json;
    public Object status;
    public Object response;
}
