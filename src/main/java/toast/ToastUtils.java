package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts with a plain message.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
