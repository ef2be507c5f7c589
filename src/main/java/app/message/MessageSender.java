package app.message;

/**
 * Sends a short text message under a sender name.
 */
public interface MessageSender {
    void send(String nick, String text);
}
