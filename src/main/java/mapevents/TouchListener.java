package mapevents;

public class TouchListener {
}
