package mapevents;

public class MapClickListener {
}
