/*
 * Handles the network replies for the profile-edit screen, and the mode fixed at construction
 * decides how a reply is read. Mode 0 is the save reply, mode 1 the user-info reply, and any other
 * mode the profession list. A successful save hides the progress dialog and the binding's textSix
 * view, then queues a new user-info request answered by a mode-1 instance, so the screen is
 * reloaded from the server after each save. The user-info handler fills every profile field of the
 * binding and then replaces the activity's user object, which EditUserInfoCallback edits
 * afterwards.
 */
package com.cynoria.user.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api.UserApiService;
import image.GlideHelper;
import app.mapengine.MapEngineUtils;

public final class EditUserInfoResponseCallback extends RetrofitCallback {
    public final int mode;
    public final EditUserInfoActivity activity;

    /**
     * activity is the screen that gets updated and context goes to RetrofitCallback; the call in
     * this class passes the same activity for both.
     */
    public EditUserInfoResponseCallback(EditUserInfoActivity activity, EditUserInfoActivity context, int mode) {
        super(context);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, Object result, String message) {
        EditUserInfoActivity editUserInfoActivity = this.activity;
        switch (this.mode) {
            case 0:
                String text = (String) result;
                int requestCode = EditUserInfoActivity.REQUEST_CODE;
                // Only the save request has a progress dialog to close on error; the other modes
                // just show a toast.
                editUserInfoActivity.hideProgressDialog();
                MapEngineUtils.showToast(editUserInfoActivity.getApplicationContext(), message);
                return;
            case 1:
                User user = (User) result;
                MapEngineUtils.showToast(editUserInfoActivity.getApplicationContext(), message);
                return;
            default:
                List list = (List) result;
                // A failed profession request adds a prefix to the message and leaves the
                // activity's professions list as it was.
                MapEngineUtils.showToast(editUserInfoActivity.getApplicationContext(), "获取行业数据失败: " + message);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        EditUserInfoActivity editUserInfoActivity = this.activity;
        switch (this.mode) {
            case 0:
                String text = (String) result;
                int requestCode = EditUserInfoActivity.REQUEST_CODE;
                editUserInfoActivity.hideProgressDialog();
                MapEngineUtils.showToast(editUserInfoActivity.getApplicationContext(), "更新成功");
                editUserInfoActivity.binding.textSix.setVisibility(View.GONE);
                // The chained request gets a fresh callback in mode 1, so its reply runs the
                // user-info branch below.
                ApiManager.getApiService(editUserInfoActivity, UserApiService.class).getUserInfo().enqueue(new EditUserInfoResponseCallback(editUserInfoActivity, editUserInfoActivity, 1));
                return;
            case 1:
                User user = (User) result;
                // A null user body leaves the screen and the activity's user untouched.
                if (user != null) {
                    if (user.getNickName() != null) {
                        editUserInfoActivity.binding.textFive.setText(user.getNickName());
                    }
                    // Gender code 1 and 2 pick the male and female labels; any other number shows
                    // the undisclosed label, and a null gender leaves the view as it was.
                    if (user.getGender() != null) {
                        ((TextView) editUserInfoActivity.binding.imageFive).setText(user.getGender().intValue() == 1 ? "男" : user.getGender().intValue() == 2 ? "女" : "保密");
                    }
                    // The tip string receives the used count first and the total second, e.g. 1
                    // and 3.
                    editUserInfoActivity.binding.textOne.setText(String.format(editUserInfoActivity.getString(R.string.modify_avatar_tips), Integer.valueOf(user.getAvatarModifyCount()), Integer.valueOf(user.getAvatarModifyTotalCount())));
                    if (user.getBirthday() != null) {
                        String birthday = user.getBirthday();
                        // A birthday without "-" is a timestamp in milliseconds
                        if (!birthday.contains("-")) {
                            // A non-numeric value without "-" makes parseLong throw
                            // NumberFormatException; a valid value is formatted in the device time
                            // zone, e.g. 631152000000 gives "1990-01-01" under UTC.
                            long millis = Long.parseLong(birthday);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(millis);
                            Date time = calendar.getTime();
                            birthday = new SimpleDateFormat("yyyy-MM-dd").format(time);
                        }
                        editUserInfoActivity.binding.textTwo.setText(birthday);
                    } else {
                        editUserInfoActivity.binding.textTwo.setText("");
                    }
                    // A null or empty province shows the undisclosed label; otherwise province and
                    // city are joined with "-".
                    if (user.getProvince() == null || user.getProvince().isEmpty()) {
                        editUserInfoActivity.binding.textFour.setText("暂时保密");
                    } else {
                        editUserInfoActivity.binding.textFour.setText(user.getProvince() + "-" + user.getCity());
                    }
                    if (user.getProfession() == null || user.getProfession().isEmpty()) {
                        editUserInfoActivity.binding.textThree.setText("暂时保密");
                    } else {
                        editUserInfoActivity.binding.textThree.setText(user.getProfession());
                    }
                    ((TextView) editUserInfoActivity.binding.tabView).setText(user.getSignature() != null ? user.getSignature() : "");
                    // A null avatar URL shows the bundled default head image instead of a Glide
                    // load.
                    if (user.getAvatar() != null) {
                        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(editUserInfoActivity.getApplicationContext()).load(user.getAvatar()), true)).into((ImageView) editUserInfoActivity.binding.imageOne);
                    } else {
                        ((ImageView) editUserInfoActivity.binding.imageOne).setImageResource(com.cynoria.common.R.mipmap.default_head);
                    }
                    // Stored after the views are filled, so later edits through
                    // EditUserInfoCallback start from the server's values.
                    editUserInfoActivity.user = user;
                    return;
                }
                return;
            default:
                List list = (List) result;
                // The raw list is stored unchanged; EditUserInfoCallback.onOptionPicked indexes it
                // by picker position.
                editUserInfoActivity.professions = list;
                return;
        }
    }
}
