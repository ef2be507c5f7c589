package app.live.dialog;

/**
 * Receives an option index and a checked flag. AnchorMicOptionDialog sends 0 with the new mic state.
 */
public interface OptionClickListener {

    void onOptionClick(int optionIndex, boolean checked);
}
