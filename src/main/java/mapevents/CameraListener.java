package mapevents;

public class CameraListener {
}
