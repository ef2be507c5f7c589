package progress;

/** One progress step: its name and how far it got (0-100). */
public class ProgressEvent {
    public final String name;
    public final int percent;

    public ProgressEvent(String name, int percent) {
        this.name = name;
        this.percent = percent;
    }
}
