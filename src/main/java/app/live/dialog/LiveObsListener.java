/*
 * Receives the dialog's text when LiveObsDialog's share button is tapped.
 */
package app.live.dialog;

public interface LiveObsListener {
    void onLiveWechatLick(String obs);
}
