/*
 * Handles the agreement checkbox and the submit button on the real-name screen, chosen by the
 * action index. Action 0 flips the activity's agreed flag and swaps the check icon. Any other
 * action validates the entered name and ID card number, but only while agreed is true. If both
 * pass, it shows a confirmation dialog whose ResultHandler receives the name and number. Each
 * failed check shows one toast and returns, so a tap yields at most one message.
 */
package user.secure.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.mapengine.MapEngineUtils;
import app.media.SimpleDialogConfig;
import app.map.ResultHandler;
import app.utils.LocationHelper;

import com.cynoria.user.R;
import com.cynoria.user.activity.secure.RealNameAuthActivity;

public final class RealNameAuthClickListener
        implements View.OnClickListener {
    public final int action;
    public final RealNameAuthActivity activity;

    public RealNameAuthClickListener(RealNameAuthActivity realNameAuthActivity, int action) {
        this.action = action;
        this.activity = realNameAuthActivity;
    }

    @Override
    public final void onClick(View view) {
        RealNameAuthActivity realNameAuthActivity = this.activity;
        switch (this.action) {
            case 0: {
                // The flag is flipped before the icon is chosen, so the icon always shows the new
                // state.
                boolean checked = !realNameAuthActivity.agreed;
                realNameAuthActivity.agreed = checked;
                if (checked) {
                    ((ImageView) realNameAuthActivity.binding.egl).setImageResource(R.mipmap.ic_checked4);
                    return;
                } else {
                    ((ImageView) realNameAuthActivity.binding.egl).setImageResource(R.mipmap.ic_unchecked4);
                    return;
                }
            }
            default:
                if (realNameAuthActivity.agreed) {
                    String realName = ((EditText) realNameAuthActivity.binding.surface).getText().toString();
                    String idCard = ((EditText) realNameAuthActivity.binding.display).getText().toString();
                    // The outer loop scans the name one code point at a time. Reaching the end
                    // without a non-whitespace code point means the name is empty or all spaces,
                    // which leads to the input-name toast.
                    int length = realName.length();
                    int index = 0;
                    // Both the name and the ID card number must contain a non-whitespace character
                    while (true) {
                        if (index < length) {
                            int codePoint = realName.codePointAt(index);
                            if (!Character.isWhitespace(codePoint)) {
                                int idCardLength = idCard.length();
                                // The ID scan starts only after the name has a visible character.
                                // Each step adds the width of the code point just read from the
                                // ID, so a surrogate pair counts as one character.
                                for (int idIndex = 0; idIndex < idCardLength; idIndex += Character.charCount(codePoint)) {
                                    codePoint = idCard.codePointAt(idIndex);
                                    if (!Character.isWhitespace(codePoint)) {
                                        // The name fails if it contains any digit, ASCII letter,
                                        // whitespace or ASCII punctuation. For example, a name
                                        // with an inner space or a dot fails, while one made only
                                        // of CJK characters passes.
                                        if (!realName.matches(".*[0-9]+.*") && !realName.matches(".*[a-zA-Z]+.*") && !realName.matches(".*[\\s]+.*") && !realName.matches(".*[\\p{Punct}]+.*")) {
                                            // The ID is checked only after the name passes, so a
                                            // bad name is always reported first.
                                            if (!LocationHelper.isValidIdCard(idCard)) {
                                                MapEngineUtils.showToast(realNameAuthActivity.getApplicationContext(), realNameAuthActivity.getString(R.string.input_id_card_number_illegal));
                                                return;
                                            }
                                            // The dialog texts come from string resources. hasSo,
                                            // encrypted and mobile are set as shown before
                                            // createDialog builds the dialog.
                                            SimpleDialogConfig simpleDialogConfig = new SimpleDialogConfig(realNameAuthActivity);
                                            simpleDialogConfig.hasSo = false;
                                            simpleDialogConfig.name = realNameAuthActivity.getString(com.cynoria.common.R.string.dialog_warm_tip);
                                            simpleDialogConfig.url = realNameAuthActivity.getString(R.string.real_name_authentication_tip1);
                                            simpleDialogConfig.md5 = realNameAuthActivity.getString(com.cynoria.common.R.string.continue_opt);
                                            simpleDialogConfig.mainClass = realNameAuthActivity.getString(com.cynoria.common.R.string.cancel);
                                            simpleDialogConfig.encrypted = true;
                                            simpleDialogConfig.mobile = true;
                                            // The ResultHandler gets the name and ID exactly as
                                            // typed, without trimming, and with action 2.
                                            simpleDialogConfig.type = new ResultHandler(realNameAuthActivity, realName, idCard, 2);
                                            simpleDialogConfig.createDialog().show();
                                            return;
                                        }
                                        // Reached when the name has a visible character but
                                        // contains a rejected class of character.
                                        MapEngineUtils.showToast(realNameAuthActivity.getApplicationContext(), realNameAuthActivity.getString(R.string.input_real_name_illegal));
                                        return;
                                    }
                                }
                                // Reached when the ID field is empty or all whitespace.
                                MapEngineUtils.showToast(realNameAuthActivity.getApplicationContext(), realNameAuthActivity.getString(R.string.input_id_card_number));
                                return;
                            }
                            index += Character.charCount(codePoint);
                        } else {
                            // Reached when the name is empty or all whitespace; in that case the
                            // ID is not examined.
                            MapEngineUtils.showToast(realNameAuthActivity.getApplicationContext(), realNameAuthActivity.getString(R.string.input_real_name));
                            return;
                        }
                    }
                } else {
                    // Without agreement no field is read, so this toast comes before any input
                    // check.
                    MapEngineUtils.showToast(realNameAuthActivity.getApplicationContext(), realNameAuthActivity.getString(R.string.please_read_and_agree_agreement_first));
                    return;
                }
        }
    }
}
