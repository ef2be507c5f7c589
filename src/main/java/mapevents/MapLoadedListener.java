package mapevents;

public class MapLoadedListener {
}
