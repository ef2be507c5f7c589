package transport;

import java.util.ArrayList;
import java.util.List;

/** Sends remote-log events by topic; events wait in the outbox until a channel takes them. */
public class MessageSender {
    public static final MessageSender client = new MessageSender();

    public final List<String[]> outbox = new ArrayList<>();

    public synchronized void send(String topic, String payload) {
        outbox.add(new String[]{topic, payload});
    }

    public synchronized List<String[]> drain() {
        List<String[]> copy = new ArrayList<>(outbox);
        outbox.clear();
        return copy;
    }
}
