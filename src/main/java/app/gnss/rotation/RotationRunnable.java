package app.gnss.rotation;

public class RotationRunnable {
}
