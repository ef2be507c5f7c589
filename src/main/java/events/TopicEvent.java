package events;

/** A remote-log event: its topic, when it happened and its item. */
public class TopicEvent {
    public final String topic;
    public final long timestamp;
    public final Object item;

    public TopicEvent(String topic, long timestamp, Object item) {
        this.topic = topic;
        this.timestamp = timestamp;
        this.item = item;
    }
}
