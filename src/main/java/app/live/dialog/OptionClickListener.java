package app.live.dialog;

/**
 * Receives an option index and a checked flag. AnchorMicOptionDialog always sends 0 with true.
 */
public interface OptionClickListener {

    void onOptionClick(int optionIndex, boolean checked);
}
