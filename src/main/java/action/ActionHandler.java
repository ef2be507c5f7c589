package action;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynoria.common.entity.User;
import com.cynoria.lvapp.wxapi.WXEntryActivity;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.activity.AnchorAuthActivity;
import com.cynoria.user.activity.ClickActionListener;

import app.location3.UserCallback;
import app.mapengine.MapEngineUtils;
import app.media.ResultCallback;
import holder.OwnerRef;
import image.GlideHelper;
import profile.ProfileFragment;

/**
 * Result handler picked by kind. Kind 7 receives the upload of the anchor-verification photo
 * (AnchorAuthActivity, through MultiListener(2)); kind 16 receives the current user for the
 * profile tab (ProfileFragment, through MiscUtils.requestDefaultInfo); kind 14 receives the user
 * after a WeChat login (WXEntryActivity, through MiscUtils.requestUserProfile).
 */
public final class ActionHandler implements UserCallback, ResultCallback {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(User user) {
        if (kind == 14) {
            // Same end of login as the phone screens: the main screen on a fresh task.
            WXEntryActivity activity = (WXEntryActivity) target;
            activity.dismissLoadingDialog();
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
            return;
        }
        ProfileFragment fragment = (ProfileFragment) target;
        // The view may be gone by the time the user arrives; the user is still kept for the menu.
        fragment.user = user;
        if (fragment.binding == null || user == null) {
            return;
        }
        GlideHelper.applyOptions(Glide.with(fragment).load(user.getAvatar()), true)
                .error(com.cynoria.common.R.mipmap.default_head).into(fragment.binding.ivMyAvatar);
        fragment.binding.tvMyNickName.setText(user.getNickName());
        fragment.binding.tvMyId.setText("ID：" + user.getCurrentUseIdNo());
        fragment.binding.tvMyFollowNumber.setText(String.valueOf(user.getFollowNum() == null ? 0 : user.getFollowNum()));
        fragment.binding.tvMyFansNumber.setText(String.valueOf(user.getFansNum() == null ? 0 : user.getFansNum()));
        fragment.binding.tvMyVisitorNumber.setText(String.valueOf(user.getVisitorNum() == null ? 0L : user.getVisitorNum()));
        loadIcon(fragment, user.getWealthLevelIcon(), fragment.binding.ivMyWealthLevel);
        loadIcon(fragment, user.getAnchorLevelIcon(), fragment.binding.ivMyAnchorLevel);
        fragment.binding.ivHighQualityAnchor.setVisibility(user.getIsHighQualityAnchor() ? View.VISIBLE : View.GONE);
        // Only an isAnchor of 1 shows the official-anchor mark, as on the user card.
        boolean anchor = user.getIsAnchor() != null && user.getIsAnchor() == 1;
        fragment.binding.ivOfficialAnchor.setVisibility(anchor ? View.VISIBLE : View.GONE);
        fragment.binding.tvCopyId.setOnClickListener(new ClickActionListener(24, new OwnerRef(fragment), user));
    }

    private static void loadIcon(ProfileFragment fragment, String url, ImageView view) {
        if (url == null || url.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        Glide.with(fragment).load(url).into(view);
    }

    @Override
    public void onSuccess(Object result) {
        AnchorAuthActivity activity = (AnchorAuthActivity) target;
        activity.hideProgressDialog();
        // The screen keeps the uploaded photo's address in thumb: step 1 goes on only once it is
        // set.
        activity.thumb = (String) result;
        ImageView photo = (ImageView) activity.binding.endAction;
        photo.setVisibility(View.VISIBLE);
        GlideHelper.applyOptions(Glide.with(activity).load(activity.thumb), true).into(photo);
    }

    @Override
    public void onError(String error) {
        switch (kind) {
            case 16: {
                ProfileFragment fragment = (ProfileFragment) target;
                if (fragment.getContext() != null) {
                    MapEngineUtils.showToast(fragment.getContext(), error);
                }
                return;
            }
            case 14: {
                WXEntryActivity activity = (WXEntryActivity) target;
                activity.dismissLoadingDialog();
                MapEngineUtils.showToast(activity, "Get User Error: " + error);
                return;
            }
            default: {
                AnchorAuthActivity activity = (AnchorAuthActivity) target;
                activity.hideProgressDialog();
                MapEngineUtils.showToast(activity, "上传失败: " + error);
            }
        }
    }
}
