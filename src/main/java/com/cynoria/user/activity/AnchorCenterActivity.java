/*
 * Shows the anchor center screen. getViewBinding inflates the layout and refuses to build the
 * binding if any required view is missing. getInitData fills the avatar, nickname and the two
 * level icons from the user stored in preferences, and attaches four click listeners that differ
 * only by mode. It then asks UserApiService for anchor center data, and CardUseCallback handles
 * the reply asynchronously. The cached user is read once per getInitData call and kept in the user
 * field.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.bumptech.glide.Glide;

import api.UserApiService;
import app.media.CardUseCallback;
import app.media.ImageUtils;
import app.ui.binding.DialogBindRelationshipBinding;
import prefs.SpUtils;

public class AnchorCenterActivity extends BaseActivity {
    public static final int LEVEL_ICON_SIZE = 0;
    public DialogBindRelationshipBinding binding;
    /**
     * Read from SpUtils in getInitData and dereferenced without a null check, so a stored user
     * must exist before this screen opens.
     */
    public User user;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_anchor_center, null, false);
        int id = R.id.fl_title;
        // Same pattern as the other screens: id is updated before each lookup, so the exception at
        // the end names the first missing view.
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.iv_anchor_avatar;
            ImageView anchorAvatarView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (anchorAvatarView != null) {
                id = R.id.iv_anchor_level;
                ImageView anchorLevelView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (anchorLevelView != null) {
                    id = R.id.iv_wealth_level;
                    ImageView wealthLevelView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (wealthLevelView != null) {
                        id = R.id.ll_black_name_list;
                        LinearLayout blackNameListLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (blackNameListLayout != null) {
                            id = R.id.ll_kick_out_ban_words;
                            LinearLayout kickOutBanWordsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (kickOutBanWordsLayout != null) {
                                id = R.id.ll_live_cover;
                                LinearLayout liveCoverLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (liveCoverLayout != null) {
                                    id = R.id.ll_room_manage;
                                    LinearLayout roomManageLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                            id);
                                    if (roomManageLayout != null) {
                                        id = R.id.ll_statistics;
                                        // ll_statistics, like fl_title, is checked only for
                                        // presence and is not passed to the binding.
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.ll_stop_live_days;
                                            LinearLayout stopLiveDaysLayout = (LinearLayout) ViewBindings
                                                    .findChildViewById(view, id);
                                            if (stopLiveDaysLayout != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root element must be one or this throws
                                                // ClassCastException.
                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                id = R.id.tv_anchor_name;
                                                TextView anchorNameText = (TextView) ViewBindings.findChildViewById(
                                                        view, id);
                                                if (anchorNameText != null) {
                                                    id = R.id.tv_anchor_stop_day;
                                                    TextView anchorStopDayText = (TextView) ViewBindings
                                                            .findChildViewById(view, id);
                                                    if (anchorStopDayText != null) {
                                                        id = R.id.tv_flow;
                                                        TextView flowText = (TextView) ViewBindings.findChildViewById(
                                                                view, id);
                                                        if (flowText != null) {
                                                            id = R.id.tv_live_income;
                                                            TextView liveIncomeText = (TextView) ViewBindings
                                                                    .findChildViewById(view, id);
                                                            if (liveIncomeText != null) {
                                                                id = R.id.tv_live_time;
                                                                TextView liveTimeText = (TextView) ViewBindings
                                                                        .findChildViewById(view, id);
                                                                if (liveTimeText != null) {
                                                                    // The binding takes the root and thirteen child
                                                                    // views in a fixed order; getInitData later reads
                                                                    // them back by field name.
                                                                    return binding = new DialogBindRelationshipBinding(
                                                                            rootLayout, anchorAvatarView,
                                                                            anchorLevelView, wealthLevelView,
                                                                            blackNameListLayout, kickOutBanWordsLayout,
                                                                            liveCoverLayout, roomManageLayout,
                                                                            stopLiveDaysLayout, anchorNameText,
                                                                            anchorStopDayText, flowText,
                                                                            liveIncomeText, liveTimeText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // view that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.my_service_menu_anchor_center));
    }

    @Override
    public final void getInitData() {
        // The user comes from preferences rather than from the network request at the end, so
        // these fields show the locally stored values.
        user = SpUtils.getUser(this);

        // The avatar is loaded through ImageUtils, with the pixel size converted from 500dp and
        // the two trailing arguments set to 1.
        ImageUtils.loadImage(binding.avatarImage,
                user.getAvatar(), ImageUtils.dpToPx(500.0F), 1, 1);
        // The nickname is written into the view held in the idText field.
        binding.idText.setText(user.getNickName());

        // Glide.with(this) ties the load to this activity's lifecycle; the wealth level icon goes
        // into the view held in inviteCodeInput.
        Glide.with(this)
                .load(user.getWealthLevelIcon())
                .into((ImageView) binding.inviteCodeInput);
        // The anchor level icon goes into the view held in closeButton, also bound to the
        // activity's lifecycle.
        Glide.with(this)
                .load(user.getAnchorLevelIcon())
                .into((ImageView) binding.closeButton);

        ((LinearLayout) binding.titleText).setOnClickListener(new AnchorCenterClickListener(this, 0));
        ((LinearLayout) binding.bindButtonLayout).setOnClickListener(new AnchorCenterClickListener(this, 1));

        ((LinearLayout) binding.inviteCodeLayout).setOnClickListener(new AnchorCenterClickListener(this, 2));
        // Mode 3 goes on rootLayout, so a tap on any part of it that another view does not consume
        // reaches this listener.
        binding.rootLayout.setOnClickListener(new AnchorCenterClickListener(this, 3));

        UserApiService api = ApiManager.getApiService(this, UserApiService.class);
        // The request runs asynchronously, after getInitData has already shown the stored user;
        // CardUseCallback receives the activity twice and mode 2.
        api.getAnchorCenter().enqueue(new CardUseCallback(this, this, 2));

    }
}
