package app.location3;

import com.cynoria.common.entity.User;

/**
 * Passes the user to the callback on whichever thread runs it. All kinds behave the same, and a
 * null callback is skipped.
 */
public final class SuccessDispatchRunnable implements Runnable {
    public final UserCallback callback;
    public final User user;
    public final int kind;

    public SuccessDispatchRunnable(UserCallback callback, User user, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                if (callback != null) {
                    callback.onSuccess(user);  // Call onSuccess with the retrieved user object
                }
            }
            case 1 -> {
                if (callback != null) {
                    callback.onSuccess(user);  // Call onSuccess with the retrieved user object
                }
            }
            default -> {
                if (callback != null) {
                    callback.onSuccess(user);  // Call onSuccess with the retrieved user object
                }
            }
        }
    }
}
