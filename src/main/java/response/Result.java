package response;

import java.util.HashMap;

public class Result {
    public int code;
    public HashMap headers;
    public String message;
}
