package upload;

public class Endpoint {
    public String host;
    public Object provider;
}
