package looper;

public class HandlerFactory {
}
