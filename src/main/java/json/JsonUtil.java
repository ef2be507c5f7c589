package json;

public class JsonUtil {
}
