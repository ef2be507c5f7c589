package task;

import app.facecapture.OfflineMapBinding;
import app.map.AnchorItemBinding;

/**
 * A posted step whose kind says what it does; target and value are what that step works on.
 * Kind 14: start the download of one city (value) on the offline map manager (target).
 */
public class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int kind, Object target, Object value, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                try {
                    ((AnchorItemBinding) ((OfflineMapBinding) target).response).downloadByCityName((String) value);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            default:
                return;
        }
    }
}
