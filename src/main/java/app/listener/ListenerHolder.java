package app.listener;

public class ListenerHolder {
}
