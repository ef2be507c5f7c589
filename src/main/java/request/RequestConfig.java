package request;

public class RequestConfig {
    public String name;
}
