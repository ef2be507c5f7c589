package upload;

public class HttpRequest {
    public Object host;
    public Object url;
}
