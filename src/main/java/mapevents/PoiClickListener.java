package mapevents;

public class PoiClickListener {
}
