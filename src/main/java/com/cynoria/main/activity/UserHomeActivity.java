package com.cynoria.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.main.R$id;
import com.cynoria.main.R$layout;
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.activity.TabSelectListener;

import app.common2.AppHelper;

import com.google.android.material.tabs.TabLayoutMediator;

import app.mapengine.MapEngineUtils;

import app.ui.binding2.DetailLayoutBinding;

import prefs.SpUtils;

import app.ui.dialogs.SwitchClickListener;

import app.live.UserHomePagerAdapter;

import app.dao.Dispatcher;

import app.utils.MiscUtils;

/**
 * Profile screen for the user whose id arrives in the "userId" intent extra. The bottom bar is
 * hidden when that id is the logged-in user's own id.
 */
public class UserHomeActivity extends BaseActivity {

    public DetailLayoutBinding binding;
    public static final int DEFAULT_INDEX = 0;
    public String pendingUserId = "";

    @Override
    public final ViewBinding getViewBinding() {
        // Inflated without a parent. The root must be a FrameLayout, as the cast in the binding
        // constructor requires.
        View root = getLayoutInflater().inflate(R$layout.activity_user_home, null, false);
        // 依次校验布局中的必需控件，缺失时抛出异常
        int viewId = R$id.appBarLayout;
        // viewId is set before every lookup. When a lookup fails, the block exits with viewId
        // still naming the missing view, and the exception below reports that view's resource
        // name. The order of checks decides which missing view is reported first.
        bind:
        {
            // appBarLayout, black_text and btn_back are only checked for presence. They are not
            // handed to the binding.
            if (ViewBindings.findChildViewById(root, viewId) == null) {
                break bind;
            }
            viewId = R$id.black_text;
            if (ViewBindings.findChildViewById(root, viewId) == null) {
                break bind;
            }
            viewId = R$id.btn_back;
            if (ViewBindings.findChildViewById(root, viewId) == null) {
                break bind;
            }
            viewId = R$id.iv_bg_user_avatar;
            ImageView bgUserAvatar = ViewBindings.findChildViewById(root, viewId);
            if (bgUserAvatar == null) {
                break bind;
            }
            viewId = R$id.iv_follow_img;
            ImageView followImg = ViewBindings.findChildViewById(root, viewId);
            if (followImg == null) {
                break bind;
            }
            viewId = R$id.iv_gender;
            ImageView gender = ViewBindings.findChildViewById(root, viewId);
            if (gender == null) {
                break bind;
            }
            viewId = R$id.iv_high_quality_anchor;
            ImageView highQualityAnchor = ViewBindings.findChildViewById(root, viewId);
            if (highQualityAnchor == null) {
                break bind;
            }
            viewId = R$id.iv_official_anchor;
            ImageView officialAnchor = ViewBindings.findChildViewById(root, viewId);
            if (officialAnchor == null) {
                break bind;
            }
            viewId = R$id.ll_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(root, viewId);
            if (bottomLayout == null) {
                break bind;
            }
            viewId = R$id.ll_follow_btn;
            LinearLayout followBtn = ViewBindings.findChildViewById(root, viewId);
            if (followBtn == null) {
                break bind;
            }
            viewId = R$id.ll_send_msg_btn;
            LinearLayout sendMsgBtn = ViewBindings.findChildViewById(root, viewId);
            if (sendMsgBtn == null) {
                break bind;
            }
            viewId = R$id.tv_fans_number;
            TextView fansNumber = ViewBindings.findChildViewById(root, viewId);
            if (fansNumber == null) {
                break bind;
            }
            viewId = R$id.tv_follow_number;
            TextView followNumber = ViewBindings.findChildViewById(root, viewId);
            if (followNumber == null) {
                break bind;
            }
            viewId = R$id.tv_follow_text;
            TextView followText = ViewBindings.findChildViewById(root, viewId);
            if (followText == null) {
                break bind;
            }
            viewId = R$id.tv_location_city;
            TextView locationCity = ViewBindings.findChildViewById(root, viewId);
            if (locationCity == null) {
                break bind;
            }
            viewId = R$id.tv_nick_name;
            TextView nickName = ViewBindings.findChildViewById(root, viewId);
            if (nickName == null) {
                break bind;
            }
            viewId = R$id.tv_signature;
            TextView signature = ViewBindings.findChildViewById(root, viewId);
            if (signature == null) {
                break bind;
            }
            viewId = R$id.userHomeTabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(root, viewId);
            if (tabLayout == null) {
                break bind;
            }
            viewId = R$id.userHomeViewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(root, viewId);
            if (viewPager == null) {
                break bind;
            }
            // Arguments must follow the DetailLayoutBinding constructor order. Every view is
            // non-null at this point.
            binding = new DetailLayoutBinding((FrameLayout) root, bgUserAvatar, followImg, gender,
                    highQualityAnchor, officialAnchor, bottomLayout, followBtn, sendMsgBtn, fansNumber,
                    followNumber, followText, locationCity, nickName, signature, tabLayout, viewPager);
            return binding;
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
    }

    @Override
    public final void getInitData() {
        // 1. 获取传递的 userId
        String userId = getIntent().getStringExtra("userId");

        AppHelper.logInfo("getInitData: " + userId);
        // 为 null、"null" 或空白时视为无效
        boolean valid = false;
        if (userId != null && !userId.equals("null")) {
            int length = userId.length();
            for (int i = 0; i < length; ) {
                int codePoint = userId.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    valid = true;
                    break;
                }
                i += Character.charCount(codePoint);
            }
        }
        if (!valid) {
            userId = null;
        }
        // For a null id this only logs a warning and sends no request.
        openUserHome(userId);


        // Relies on binding having been set by getViewBinding; a missing binding makes this line
        // throw.
        TabLayout tabLayout = (TabLayout) binding.tabView;
        ViewPager2 viewPager = (ViewPager2) binding.pagerView;

        // 2. 关联 TabLayout 与 ViewPager2
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, tabLayout, 5));

        // The adapter gets the same userId, which may be null here.
        UserHomePagerAdapter pagerAdapter = new UserHomePagerAdapter(this, userId); // 适配器初始化
        viewPager.setAdapter(pagerAdapter);

        // 3. TabLayout 绑定 ViewPager2
        new TabLayoutMediator(tabLayout, viewPager, new MultiActionListener(20, pagerAdapter)).attach();

        // 若初始化时已有 userId，再次触发
        if (userId != null) {
            openUserHome(userId);
        }

        User user = SpUtils.getUser(this);
        if (user != null) {
            // The id is compared as text. An extra of "007" does not match id 7 here, even though
            // Long.valueOf would parse it as 7.
            String userIds = String.valueOf(user.getId());
            if (userIds.equals(userId)) {
                ((LinearLayout) binding.rootLayout).setVisibility(View.GONE);
            }
        }

        ((LinearLayout) binding.layoutTwo).setOnClickListener(new SwitchClickListener(4, this));
    }



    /**
     * 打开用户主页
     */
    public final void openUserHome(String userId) {
        // 校验 userId 有效性（非 null、非 "null"、非空白）
        if (userId != null && !userId.equals("null")) {
            int length = userId.length();
            for (int i = 0; i < length; ) {
                int codePoint = userId.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    try {
                        // Long.valueOf accepts only an optional sign and decimal digits. Input
                        // such as " 42", "abc" or anything above 9223372036854775807 throws, which
                        // shows a toast instead of sending a request.
                        MiscUtils.requestWithLongId(this, Long.valueOf(userId), new Dispatcher(13, this), 0);
                    } catch (NumberFormatException e) {
                        // 捕获格式异常（如 userId 为非数字字符串）
                        MapEngineUtils.showToast(this, "无效的用户ID格式");
                    }
                    // Returns after the first non-blank code point whether parsing succeeded or
                    // not. The warning below is therefore logged only for null, "null" or blank
                    // input.
                    return;
                }
                i += Character.charCount(codePoint);
            }
        }
        AppHelper.logWarn("Invalid userId: " + userId);
    }

}
