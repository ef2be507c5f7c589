/*
 * Shows the result screen of a passed real-name check. getViewBinding requires the avatar image, a
 * step layout and three text views, keeping the avatar, ID number and name views in an
 * ImageTextItemBinding. getInitData then queues an async request for the stored verification info,
 * answered in CardUseCallback, and loads the saved user's avatar into the image view with Glide.
 */
package com.cynoria.user.activity.secure;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import api.UserApiService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import prefs.SpUtils;

import app.media.CardUseCallback;

import image.GlideHelper;

import app.ui.binding2.ImageTextItemBinding;

public class RealNameAuthPassedActivity extends BaseActivity {


    /**
     * Set by getViewBinding; getInitData reads binding.iconView, so getViewBinding must run first.
     */
    public ImageTextItemBinding binding;
    @Override
    public final void getInitData() {
        UserApiService userApi = ApiManager.getApiService(this, UserApiService.class);
        userApi.getRealNameAuthInfo().enqueue(new CardUseCallback(this,this,20));

        User userInfo = SpUtils.getUser(this);
        // No saved user means no avatar load, leaving the image view as the layout draws it.
        if (userInfo != null){
            ((RequestBuilder) GlideHelper.applyOptions(Glide.with(this).load(userInfo.getAvatar()), true)).into(binding.iconView);
        }
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_real_name_auth_passed, null, false);
        // As in the other screens, id is updated before each lookup so a failure names the missing
        // view; tv_final_id_type and ll_real_name_auth_step2 must exist but are not kept.
        int id = R.id.iv_my_avatar;
        ImageView ivMyAvatar = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivMyAvatar != null) {
            id = R.id.ll_real_name_auth_step2;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.tv_final_id_no;
                TextView tvFinalIdNo = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvFinalIdNo != null) {
                    id = R.id.tv_final_id_type;
                    if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.tv_final_name;
                        TextView tvFinalName = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvFinalName != null) {
                            // The root must be a LinearLayout for this cast.
                            return binding = new ImageTextItemBinding((LinearLayout) root, ivMyAvatar, tvFinalIdNo,
                                    tvFinalName, 0);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.real_name_authentication));


    }
}
