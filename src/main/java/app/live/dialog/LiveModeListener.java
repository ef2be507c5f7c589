/*
 * Receives the choice made in LiveModeDialog: OBS gets 2, phone gets 1 and voice hall gets 3.
 */
package app.live.dialog;

public interface LiveModeListener {
    void onLiveOBSClick(int value);

    void onLivePhoneCLick(int value);

    void onVoiceHallCLick(int value);
}
