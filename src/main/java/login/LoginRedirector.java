package login;

import android.content.Context;
import android.content.Intent;

import event.ForcedLogoutMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the user to the "login invalid" screen when the server no longer accepts the session.
 * That screen shows the message and clears the stored user info and token when it closes; the
 * main screen closes on the ForcedLogoutMsg posted with it.
 */
public final class LoginRedirector {

    /** Request options the network monitor is started with. */
    public static Object options;

    /** Set once the network monitor has started. */
    public static volatile boolean networkMonitorEnabled;

    private LoginRedirector() {
    }

    public static void redirectToLogin(Context context, String message) {
        Intent intent = new Intent();
        // Addressed by class name, like the other logout paths of the app.
        intent.setClass(context, com.cynoria.main.activity.LoginInvalidActivity.class);
        intent.putExtra("invalidTip", message);
        // The context may be an Application; the screen replaces whatever task was showing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        EventBus.getDefault().post(new ForcedLogoutMsg());
    }

    /** dp converted to whole pixels for the context's display density. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
