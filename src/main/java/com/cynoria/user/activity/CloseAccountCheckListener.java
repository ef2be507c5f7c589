/*
 * Keeps the six agreement flags on the close-account screen in step with their checkboxes. Each
 * instance watches one checkbox, chosen by switchIndex, and writes the new checked state into the
 * matching agreed field of CloseAccountActivity. It then mirrors that state into the checkbox's
 * selected state and asks the activity to recompute the submit button, so the button is
 * re-evaluated after every change.
 */
package com.cynoria.user.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CloseAccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int switchIndex;
    public final CloseAccountActivity activity;

    public CloseAccountCheckListener(CloseAccountActivity activity, int switchIndex) {
        this.switchIndex = switchIndex;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Indexes 0 to 4 map to agreed1..agreed5 and slot3..slot7. Any other index, including 5 or
        // a negative value, uses agreed6 and slot8.
        switch (this.switchIndex) {
            case 0:
                CloseAccountActivity closeAccountActivity = this.activity;
                closeAccountActivity.agreed1 = isChecked;
                ((CheckBox) closeAccountActivity.binding.slot3).setSelected(closeAccountActivity.agreed1);
                // This runs after the field is written, so the submit check sees the new value.
                closeAccountActivity.updateSubmitButton();
                return;
            case 1:
                CloseAccountActivity closeAccountActivity2 = this.activity;
                closeAccountActivity2.agreed2 = isChecked;
                ((CheckBox) closeAccountActivity2.binding.slot4).setSelected(closeAccountActivity2.agreed2);
                closeAccountActivity2.updateSubmitButton();
                return;
            case 2:
                CloseAccountActivity closeAccountActivity3 = this.activity;
                closeAccountActivity3.agreed3 = isChecked;
                ((CheckBox) closeAccountActivity3.binding.slot5).setSelected(closeAccountActivity3.agreed3);
                closeAccountActivity3.updateSubmitButton();
                return;
            case 3:
                CloseAccountActivity closeAccountActivity4 = this.activity;
                closeAccountActivity4.agreed4 = isChecked;
                ((CheckBox) closeAccountActivity4.binding.slot6).setSelected(closeAccountActivity4.agreed4);
                closeAccountActivity4.updateSubmitButton();
                return;
            case 4:
                CloseAccountActivity closeAccountActivity5 = this.activity;
                closeAccountActivity5.agreed5 = isChecked;
                ((CheckBox) closeAccountActivity5.binding.slot7).setSelected(closeAccountActivity5.agreed5);
                closeAccountActivity5.updateSubmitButton();
                return;
            default:
                CloseAccountActivity closeAccountActivity6 = this.activity;
                closeAccountActivity6.agreed6 = isChecked;
                ((CheckBox) closeAccountActivity6.binding.slot8).setSelected(closeAccountActivity6.agreed6);
                closeAccountActivity6.updateSubmitButton();
                return;
        }
    }
}
