/*
 * Handles buttons on permission dialogs for two screens, chosen by mode: modes 0, 1 and 2 belong
 * to the edit-profile screen, and any other mode belongs to the main screen. Mode 0 and the
 * default open this app's system settings page so the user can grant permissions there. Mode 1
 * checks the image-read permission and either requests it or opens the picker, and mode 2 reports
 * the refusal with a toast.
 */
package com.cynoria.user.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cynoria.common.BaseActivity;
import com.cynoria.main.activity.MainActivity;

import app.mapengine.MapEngineUtils;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final BaseActivity activity;

   public PermissionDialogClickListener(BaseActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      BaseActivity activity = this.activity;
      switch (this.mode) {
         case 0:
            int defaultValue = EditUserInfoActivity.DEFAULT_VALUE;
            EditUserInfoActivity editUserInfoActivity = (EditUserInfoActivity) activity;
            // The action string is the platform's Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            // and the package Uri selects this app's details page.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", editUserInfoActivity.getPackageName(), null);
            intent.setData(uri);
            editUserInfoActivity.startActivity(intent);
            break;
         case 1:
            defaultValue = EditUserInfoActivity.DEFAULT_VALUE;
            editUserInfoActivity = (EditUserInfoActivity) activity;
            // The permission depends on the API level: level 33 and above, whether TIRAMISU or
            // UPSIDE_DOWN_CAKE, needs READ_MEDIA_IMAGES, while lower levels, whether R or below,
            // need READ_EXTERNAL_STORAGE.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
               // A permission not granted means a request. The result reaches the activity with request code 1.
               if (ContextCompat.checkSelfPermission(editUserInfoActivity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                  ActivityCompat.requestPermissions(editUserInfoActivity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
               } else {
                  // When the permission is already held, the picker opens at once with no prompt.
                  editUserInfoActivity.launchImagePicker();
               }
            } else if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
               if (ContextCompat.checkSelfPermission(editUserInfoActivity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                  ActivityCompat.requestPermissions(editUserInfoActivity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
               } else {
                  editUserInfoActivity.launchImagePicker();
               }
            } else if (sdkInt >= Build.VERSION_CODES.R) {
               // Below API 33 the storage read permission covers images, so this branch and the
               // final else make the same check.
               if (ContextCompat.checkSelfPermission(editUserInfoActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                  ActivityCompat.requestPermissions(editUserInfoActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
               } else {
                  editUserInfoActivity.launchImagePicker();
               }
            } else if (ContextCompat.checkSelfPermission(editUserInfoActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(editUserInfoActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {
               editUserInfoActivity.launchImagePicker();
            }
            break;
         case 2:
            defaultValue = EditUserInfoActivity.DEFAULT_VALUE;
            editUserInfoActivity = (EditUserInfoActivity) activity;
            // The toast says the permission was refused and the avatar cannot be chosen.
            MapEngineUtils.showToast(editUserInfoActivity, "权限被拒绝，无法选择头像");
            break;
         default:
            defaultValue = MainActivity.DEFAULT_INDEX;
            MainActivity mainActivity = (MainActivity) activity;
            // Opens the same settings page as mode 0, for the main screen's package.
            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri packageUri = Uri.fromParts("package", mainActivity.getPackageName(), null);
            settingsIntent.setData(packageUri);
            mainActivity.startActivity(settingsIntent);
      }

   }
}
