package dispatch;

public class EventDispatcher {
}
