/*
 * Handles the two buttons of the youth-mode prompt: mode 0 opens TeenageModeActivity, and any
 * other mode records that the prompt was shown. Both paths dismiss the dialog, even when it has no
 * dispatcher.
 */
package app.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.activity.TeenageModeActivity;

import app.download.ActionDispatcher;

public final class YouthModeClickListener implements View.OnClickListener {
    public final int mode;
    public final WalletDetailAdapter dialog;
    public YouthModeClickListener(WalletDetailAdapter dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ActionDispatcher dispatcher = this.dialog.dispatcher;
                if (dispatcher != null) {
                    Object activity = dispatcher.target;
                    // dispatcher.target must be a MainActivity; it serves as the Context and
                    // starts the activity.
                    Intent intent = new Intent((Context) activity, TeenageModeActivity.class);
                    ((MainActivity) activity).startActivity(intent);
                }
                this.dialog.dismiss();
                break;
            default:
                dispatcher = this.dialog.dispatcher;
                if (dispatcher != null) {
                    MainActivity activity = (MainActivity) dispatcher.target;
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    SharedPreferences prefs = activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
                    // apply() writes the flag to disk asynchronously, but later reads of the
                    // preference in this process see true at once.
                    prefs.edit().putBoolean("youth_mode_dialog_shown", true).apply();
                }
                this.dialog.dismiss();
                break;
        }
    }
}
