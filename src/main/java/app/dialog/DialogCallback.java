package app.dialog;

/**
 * The location SDK's scheduler (ContextUtils.scheduler). The system providers require it to be
 * set before they start; they call nothing on it.
 */
public interface DialogCallback {
}
