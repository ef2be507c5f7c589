package map;

public class HttpExecutor {
}
