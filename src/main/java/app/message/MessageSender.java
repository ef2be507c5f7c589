package app.message;

public interface MessageSender {
}
