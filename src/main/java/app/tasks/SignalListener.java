package app.tasks;

/**
 * A signal hook that carries the object its task works on: BackgroundTask(0) refreshes the upload
 * manager's refresh task, BackgroundTask(9) fills the Wi-Fi sample with the sensor MAC.
 */
public class SignalListener {
    public final Object target;

    public SignalListener(Object target) {
        this.target = target;
    }
}
