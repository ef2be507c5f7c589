package http;

public class UserAgent {
    public static UserAgent instance;
    public Object prefix;
}
