/*
 * Delivers an error message to a UserCallback when run, and is posted to the UI thread by
 * UserInfoCallback; every kind value makes the same onError call, and callback is used without a
 * null check.
 */
package app.location3;

public final class ErrorDispatchRunnable implements Runnable {
    public final UserCallback callback;
    public final String message;
    public final int kind;

    public ErrorDispatchRunnable(UserCallback callback, String message, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                callback.onError(message);
            }
            case 1 -> {
                callback.onError(message);
            }
            default -> {
                callback.onError(message);
            }
        }
    }
}
