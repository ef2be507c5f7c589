/*
 * Callback for a switch change, given a time in milliseconds and the new checked state.
 */
package app.live.dialog;

public interface OnToggleListener {
    void onToggle(long currentTimeMillis, boolean isChecked);
}
