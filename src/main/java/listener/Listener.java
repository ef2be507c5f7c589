package listener;

public class Listener {
    public Object callback;
}
