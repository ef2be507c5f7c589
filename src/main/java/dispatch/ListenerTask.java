package dispatch;

public abstract class ListenerTask {
}
