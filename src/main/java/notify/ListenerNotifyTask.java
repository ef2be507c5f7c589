package notify;

public class ListenerNotifyTask {
}
