/*
 * Carries the results of the profile-edit pickers, input dialogs and image chooser back into
 * EditUserInfoActivity. Most results are written into the activity's user object, mirrored into
 * the matching text view of its binding and followed by showSaveButton. One instance implements
 * several listener interfaces; only onValue reads the mode given at construction. The image result
 * is copied into a cache file and handed to the activity's image uploader, with a progress dialog
 * opened first.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import com.cynoria.common.R;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitClient;

import java.io.File;

import app.ui.dialogs.ValueCallback;
import app.map.DeviceVerifier;
import app.callback.MultiListener;
import app.common2.AppHelper;
import app.callback2.ItemRangeListener;
import prefs.SpUtils;
import app.mapengine.MapEngineUtils;
import app.media.ImageUtils;

public final class EditUserInfoCallback implements ItemRangeListener, ActivityResultCallback, ValueCallback,
        OnOptionPickedListener, OnAddressPickedListener {
    /**
     * Selects which value onValue edits; the date, option, address and image callbacks do not read
     * it.
     */
    public final int mode;
    public final EditUserInfoActivity activity;

    public EditUserInfoCallback(EditUserInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemRangeChanged(int year, int month, int day) {
        EditUserInfoActivity editUserInfoActivity = this.activity;
        // The date parts are joined without zero padding, so year 1990, month 3 and day 7 are
        // stored and shown as "1990-3-7".
        editUserInfoActivity.user.setBirthday(year + "-" + month + "-" + day);
        editUserInfoActivity.binding.textTwo.setText(year + "-" + month + "-" + day);
        editUserInfoActivity.showSaveButton();
    }

    @Override
    public void onValue(String value) {
        EditUserInfoActivity editUserInfoActivity = this.activity;
        // Mode 2 saves the value under "localServerURL", where the REST client takes it from at
        // once, and leaves the user object alone.
        // Mode 6 sets the signature. Every other mode sets the nickname.
        switch (mode) {
            case 2:
                int requestCode = EditUserInfoActivity.REQUEST_CODE;
                editUserInfoActivity.getClass();
                SpUtils.put(editUserInfoActivity, "localServerURL", value);
                RetrofitClient.applySavedServerUrl(editUserInfoActivity);
                return;
            case 6:
                editUserInfoActivity.user.setSignature(value);
                ((TextView) editUserInfoActivity.binding.tabView).setText(value);
                editUserInfoActivity.showSaveButton();
                return;
            default:
                editUserInfoActivity.user.setNickName(value);
                editUserInfoActivity.binding.textFive.setText(value);
                editUserInfoActivity.showSaveButton();
                return;
        }
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        int i = EditUserInfoActivity.REQUEST_CODE;
        EditUserInfoActivity editUserInfoActivity = this.activity;
        editUserInfoActivity.getClass();
        // -1 is Activity.RESULT_OK; a cancelled chooser, or one that returns no intent, ends with
        // the cancel toast and no dialog.
        if (result.getResultCode() == -1 && result.getData() != null) {
            Intent data = result.getData();
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                // 显示上传进度
                editUserInfoActivity.showProgressDialog(editUserInfoActivity, editUserInfoActivity.getString(R.string.uploading));

                try {
                    // The uploader is given a File, so the chosen content URI is first copied into
                    // the cache; a null or missing file means the image could not be read.
                    java.io.File imageFile = ImageUtils.saveUriToCache(editUserInfoActivity, selectedImageUri);
                    if (imageFile != null && imageFile.exists()) {
                        // The progress dialog stays open on this path; each failure path below
                        // closes it before showing its toast.
                        editUserInfoActivity.imageUploader.uploadFile(editUserInfoActivity, imageFile, new MultiListener(2, new DeviceVerifier(5, editUserInfoActivity)));
                    } else {
                        editUserInfoActivity.hideProgressDialog();
                        MapEngineUtils.showToast(editUserInfoActivity, "无法读取选中的图片");
                    }
                } catch (Exception e) {
                    // Any exception while copying the image or starting the upload closes the
                    // dialog and shows the exception message to the user.
                    editUserInfoActivity.hideProgressDialog();
                    AppHelper.logWarn("uploadImageFromUri error: " + e.getMessage());
                    MapEngineUtils.showToast(editUserInfoActivity, "图片处理失败: " + e.getMessage());
                }
            } else {
                // A result intent without a data URI only shows a toast, since no dialog was
                // opened yet.
                MapEngineUtils.showToast(editUserInfoActivity, "获取图片失败");
            }
        } else {
            MapEngineUtils.showToast(editUserInfoActivity, "取消选择");
        }
    }

    /**
     * Mode 3, the industry picker: its rows are the profession labels in list order, so the
     * picked position indexes the activity's profession list.
     */
    @Override
    public void onOptionPicked(int position, Object item) {
        EditUserInfoActivity editUserInfoActivity = this.activity;
        // professions is the list stored by EditUserInfoResponseCallback in its list mode; a
        // position past its end throws IndexOutOfBoundsException.
        String label = editUserInfoActivity.professions.get(position).getLabel();
        editUserInfoActivity.user.setProfession(label);
        editUserInfoActivity.binding.textThree.setText(label);
        editUserInfoActivity.showSaveButton();
    }

    /**
     * Mode 4, the city picker (province and city only). The label reads "province-city", as the
     * screen shows a loaded user.
     */
    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        EditUserInfoActivity editUserInfoActivity = this.activity;
        // A null province leaves both the user object and the screen unchanged.
        if (province == null) {
            return;
        }
        // A missing city becomes an empty string, so picking only a province stores an empty city
        // and shows "<province>-".
        String cityName = city == null ? "" : city.name;
        editUserInfoActivity.user.setProvince(province.name);
        editUserInfoActivity.user.setCity(cityName);
        editUserInfoActivity.binding.textFour.setText(province.name + "-" + cityName);
        editUserInfoActivity.showSaveButton();
    }
}
