/*
 * Reacts to a button on the permission-explanation dialog. Mode 0 asks the system for every
 * permission in the stored array in one request. Any other mode records each permission as
 * explained on MainActivity and requests nothing.
 */
package app.login.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.cynoria.main.activity.MainActivity;

/**
 * 权限说明对话框的按钮监听：mode 0 时请求权限，否则逐个处理各权限。
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final MainActivity activity;
    public final String[] permissions;

    public PermissionDialogListener(MainActivity activity, String[] permissions, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] perms = this.permissions;
        MainActivity self = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                self.getClass();
                // Android hands the code 1001 back to the activity's permission-result callback,
                // which is how the result of this request can be recognized there.
                ActivityCompat.requestPermissions(self, perms, 1001);
                return;
            }
            default: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                self.getClass();
                for (String permission : perms) {
                    self.markPermissionExplained(permission);
                }
                return;
            }
        }
    }
}
