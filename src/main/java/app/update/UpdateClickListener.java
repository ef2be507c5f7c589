/*
 * Handles clicks on the update dialog's buttons. The mode is fixed at construction. Mode 0
 * dismisses the dialog. Any other mode reads the dialog's updateTask and, when it is set, opens
 * its AppVersionInfo download URL with an ACTION_VIEW intent, started from the activity held by
 * the task's UpdateCheckCallback.
 */
package app.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common2.AppHelper;

import com.cynoria.common.entity.AppVersionInfo;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.activity.SettingActivity;
import com.cynoria.user.activity.UpdateCheckCallback;

public final class UpdateClickListener implements View.OnClickListener {
    /**
     * 0 means close; every other value means start the update.
     */
    public final int type;

    public final UpdateDialogFragment dialog;

    public UpdateClickListener(UpdateDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                this.dialog.dismiss();
                break;

            default:
                // Read at click time rather than at construction, so the task can be assigned
                // after the listener is attached. When it is null the click does nothing and the
                // dialog stays open.
                final var multiHolder = this.dialog.updateTask;
                if (multiHolder != null) {
                    switch (multiHolder.type) {
                        // Type 5 launches from SettingActivity; every other type casts the
                        // callback target to MainActivity, so a target of the wrong class throws
                        // ClassCastException.
                        case 5:
                            AppHelper.logInfo("开始更新应用");
                            Intent updateIntent = new Intent();
                            updateIntent.setAction(Intent.ACTION_VIEW);
                            updateIntent.setData(
                                    Uri.parse(
                                            ((AppVersionInfo) multiHolder.value).getDownloadUrl()));
                            ((SettingActivity) ((UpdateCheckCallback) multiHolder.target).target)
                                    .startActivity(updateIntent);
                            break;

                        default:
                            final var callback = (UpdateCheckCallback) multiHolder.target;
                            var TAG = ((MainActivity) callback.target).TAG;
                            AppHelper.logInfo("开始更新应用");
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(
                                    Uri.parse(
                                            ((AppVersionInfo) multiHolder.value).getDownloadUrl()));
                            ((MainActivity) callback.target).startActivity(intent);
                            break;
                    }
                }
                break;
        }
    }
}
