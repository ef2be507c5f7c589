/*
 * Click handler for the family edit screen. Type 0 opens the system image picker once the read
 * permission for the running Android version is held. Any other type validates the family name,
 * icon and description kept on the activity. When none of them is blank, it sends them with the
 * family id through editFamily, and the async result goes to a CardUseCallback with code 5. Those
 * three strings must be non-null before the click, though they may be empty.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import api.FamilyApi;
import app.media.CardUseCallback;
import app.mapengine.MapEngineUtils;
import com.cynoria.common.network.ApiManager;

import java.util.HashMap;

public final class FamilyEditClickListener implements View.OnClickListener {
    public final int type;
    public final FamilyEditActivity activity;

    public FamilyEditClickListener(FamilyEditActivity familyEditActivity, int type) {
        this.type = type;
        this.activity = familyEditActivity;
    }

    @Override
    public final void onClick(View view) {
        FamilyEditActivity familyEditActivity = this.activity;
        switch (this.type) {
            case 0:
                int defaultInt = FamilyEditActivity.DEFAULT_INT;
                familyEditActivity.getClass();
                // Android 13 and later use the per-media READ_MEDIA_IMAGES permission, while older
                // releases need READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A missing permission is requested with request code 1 and the method returns
                    // without opening the picker; nothing in this listener resumes the pick, so
                    // the user has to tap again.
                    if (ContextCompat.checkSelfPermission(familyEditActivity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(familyEditActivity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                        return;
                    }
                } else if (ContextCompat.checkSelfPermission(familyEditActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(familyEditActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                    return;
                }
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                familyEditActivity.imagePickerLauncher.launch(intent);
                return;
            default:
                // Each blank field overwrites the message, so the last failing check is shown
                String description = familyEditActivity.description;
                // length() is called directly, so description must not be null; an empty string
                // skips the loop and counts as blank.
                int descriptionLength = description.length();
                int descriptionOffset = 0;
                String message = "";
                while (true) {
                    if (descriptionOffset >= descriptionLength) {
                        message = "工会宣言不能为空！";
                        break;
                    }
                    // Stepping by Character.charCount walks whole code points, so a surrogate pair
                    // such as an emoji advances two chars. The first non-whitespace code point
                    // leaves the message untouched, while a value of only spaces sets it.
                    int descriptionCodePoint = description.codePointAt(descriptionOffset);
                    if (!Character.isWhitespace(descriptionCodePoint)) {
                        break;
                    }
                    descriptionOffset += Character.charCount(descriptionCodePoint);
                }
                String icon = familyEditActivity.familyIcon;
                int iconLength = icon.length();
                int iconOffset = 0;
                while (true) {
                    if (iconOffset >= iconLength) {
                        message = "工会图标不能为空！";
                        break;
                    }
                    int iconCodePoint = icon.codePointAt(iconOffset);
                    if (!Character.isWhitespace(iconCodePoint)) {
                        break;
                    }
                    iconOffset += Character.charCount(iconCodePoint);
                }
                // The name is checked last, so when both the description and the name are blank,
                // only the blank-name message is shown.
                String name = familyEditActivity.familyName;
                int nameLength = name.length();
                int nameOffset = 0;
                while (true) {
                    if (nameOffset >= nameLength) {
                        message = "公会名称不能为空！";
                        break;
                    }
                    int nameCodePoint = name.codePointAt(nameOffset);
                    if (!Character.isWhitespace(nameCodePoint)) {
                        break;
                    }
                    nameOffset += Character.charCount(nameCodePoint);
                }
                // Any blank field aborts with a toast before a request is built.
                if (!message.isEmpty()) {
                    MapEngineUtils.showToast(familyEditActivity, message);
                    return;
                }
                FamilyApi familyApi = ApiManager.getApiService(familyEditActivity, FamilyApi.class);
                HashMap<String, Object> params = new HashMap<>();
                // The values are sent as stored, without trimming, so leading or trailing spaces
                // reach the server; the id comes from the activity's family object.
                params.put("id", familyEditActivity.family.getId());
                params.put("familyName", familyEditActivity.familyName);
                params.put("familyIcon", familyEditActivity.familyIcon);
                params.put("description", familyEditActivity.description);
                familyApi.editFamily(params).enqueue(new CardUseCallback(familyEditActivity, familyEditActivity, 5));
                return;
        }
    }
}
