/*
 * Callbacks from the more-options sheet; onOptionClick receives 1 from the connect button.
 */
package app.live.dialog;

public interface LiveMoreOptionsListener {
    void onOptionClick(int optionType);

    void onGameClick(int gameType);

    void onMysteryMen();
}
