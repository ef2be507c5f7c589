package dispatch;

public class ListenerRequest {
}
