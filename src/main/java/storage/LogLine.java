package storage;

/** One line of a cache writer's log. */
public class LogLine {
    private final String text;

    public LogLine(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
