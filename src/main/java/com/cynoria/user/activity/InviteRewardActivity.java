/*
 * Builds the invite-reward screen. getViewBinding inflates the layout and checks that each
 * required child view exists. onCreateNew turns on edge-to-edge drawing, creates and registers an
 * IWXAPI handle, and installs an insets listener on the root. getInitData spreads the stored
 * user's invite code over eight single-character boxes, wires the click listeners and links the
 * tab bar to a ViewPager2. onResume calls loadInviteData, so statistics and share parameters are
 * requested again each time the screen comes to the foreground. The binding field is shared by all
 * later steps, so getViewBinding must have assigned it first; compressImage is a standalone static
 * helper.
 */
package com.cynoria.user.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.InviteStatistics;
import com.cynoria.user.entity.ShareParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.adapter.list.InviteTabPagerAdapter;
import api.InviteApi;
import app.ui.binding2.ActivityInviteRewardBinding;
import prefs.SpUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class InviteRewardActivity extends BaseActivity {

    public static final int defaultValue = 0;
    /**
     * Assigned only in getViewBinding; onCreateNew and getInitData dereference it, so they depend
     * on that call having run.
     */
    public ActivityInviteRewardBinding binding;
    /**
     * Empty until getInitData copies the stored user's code; stays empty when no user is stored.
     */
    public String inviteCode = "";
    public InviteStatistics inviteStatistics;
    public ShareParams shareParams;
    /**
     * Null until onCreateNew creates and registers the handle.
     */
    public IWXAPI wxApi = null;
    public Long pendingReward = 0L;

    @Override // com.cynoria.common.BaseActivity
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_invite_reward, null, false);
        // Holds the ID being looked up; a failed lookup breaks out with id still on the missing
        // view, so the exception below can name it.
        int id;
        // 依次查找布局中的控件，缺少任一控件时抛出异常
        missingId:
        {
            id = R.id.btn_share_wechat;
            ImageView btnShareWechat = ViewBindings.findChildViewById(view, id);
            if (btnShareWechat == null) break missingId;
            id = R.id.iv_pg_back;
            ImageView ivPgBack = ViewBindings.findChildViewById(view, id);
            if (ivPgBack == null) break missingId;
            id = R.id.iv_rule_setting;
            ImageView ivRuleSetting = ViewBindings.findChildViewById(view, id);
            if (ivRuleSetting == null) break missingId;
            id = R.id.ll_invite_code;
            LinearLayout llInviteCode = ViewBindings.findChildViewById(view, id);
            if (llInviteCode == null) break missingId;
            id = R.id.ll_invite_income;
            LinearLayout llInviteIncome = ViewBindings.findChildViewById(view, id);
            if (llInviteIncome == null) break missingId;
            id = R.id.ll_invite_number;
            LinearLayout llInviteNumber = ViewBindings.findChildViewById(view, id);
            if (llInviteNumber == null) break missingId;
            // ll_invite_parent and rl_title_bar (below) are only checked for presence; neither is
            // passed into the binding.
            id = R.id.ll_invite_parent;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout rootView = (ConstraintLayout) view;
            id = R.id.rl_title_bar;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tl_my_integral_bill;
            TabLayout tlMyIntegralBill = ViewBindings.findChildViewById(view, id);
            if (tlMyIntegralBill == null) break missingId;
            id = R.id.top_status_bar_space;
            View topStatusBarSpace = ViewBindings.findChildViewById(view, id);
            if (topStatusBarSpace == null) break missingId;
            id = R.id.tv_invitation_exchange;
            TextView tvInvitationExchange = ViewBindings.findChildViewById(view, id);
            if (tvInvitationExchange == null) break missingId;
            id = R.id.tv_invitation_withdraw;
            TextView tvInvitationWithdraw = ViewBindings.findChildViewById(view, id);
            if (tvInvitationWithdraw == null) break missingId;
            id = R.id.tv_invite_code1;
            TextView tvInviteCode1 = ViewBindings.findChildViewById(view, id);
            if (tvInviteCode1 == null) break missingId;
            id = R.id.tv_invite_code2;
            TextView tvInviteCode2 = ViewBindings.findChildViewById(view, id);
            if (tvInviteCode2 == null) break missingId;
            id = R.id.tv_invite_code3;
            TextView tvInviteCode3 = ViewBindings.findChildViewById(view, id);
            if (tvInviteCode3 == null) break missingId;
            id = R.id.tv_invite_code4;
            TextView tvInviteCode4 = ViewBindings.findChildViewById(view, id);
            if (tvInviteCode4 == null) break missingId;
            id = R.id.tv_invite_code5;
            TextView tvInviteCode5 = ViewBindings.findChildViewById(view, id);
            if (tvInviteCode5 == null) break missingId;
            id = R.id.tv_invite_code6;
            TextView tvInviteCode6 = ViewBindings.findChildViewById(view, id);
            if (tvInviteCode6 == null) break missingId;
            id = R.id.tv_invite_code7;
            TextView tvInviteCode7 = ViewBindings.findChildViewById(view, id);
            if (tvInviteCode7 == null) break missingId;
            id = R.id.tv_invite_code8;
            TextView tvInviteCode8 = ViewBindings.findChildViewById(view, id);
            if (tvInviteCode8 == null) break missingId;
            id = R.id.tv_invite_income;
            TextView tvInviteIncome = ViewBindings.findChildViewById(view, id);
            if (tvInviteIncome == null) break missingId;
            id = R.id.tv_invite_number;
            TextView tvInviteNumber = ViewBindings.findChildViewById(view, id);
            if (tvInviteNumber == null) break missingId;
            id = R.id.tv_inviter_balance;
            TextView tvInviterBalance = ViewBindings.findChildViewById(view, id);
            if (tvInviterBalance == null) break missingId;
            id = R.id.tv_pg_title;
            TextView tvPgTitle = ViewBindings.findChildViewById(view, id);
            if (tvPgTitle == null) break missingId;
            id = R.id.tv_upper_label;
            TextView tvUpperLabel = ViewBindings.findChildViewById(view, id);
            if (tvUpperLabel == null) break missingId;
            id = R.id.tv_upper_nick_name;
            TextView tvUpperNickName = ViewBindings.findChildViewById(view, id);
            if (tvUpperNickName == null) break missingId;
            id = R.id.view_bottom_safe_space;
            View viewBottomSafeSpace = ViewBindings.findChildViewById(view, id);
            if (viewBottomSafeSpace == null) break missingId;
            id = R.id.vp_my_integral_bill;
            ViewPager2 vpMyIntegralBill = ViewBindings.findChildViewById(view, id);
            if (vpMyIntegralBill == null) break missingId;
            binding = new ActivityInviteRewardBinding(rootView, btnShareWechat, ivPgBack,
                    ivRuleSetting, llInviteCode, llInviteIncome, llInviteNumber,
                    tlMyIntegralBill, topStatusBarSpace, tvInvitationExchange, tvInvitationWithdraw, tvInviteCode1,
                    tvInviteCode2, tvInviteCode3, tvInviteCode4, tvInviteCode5, tvInviteCode6,
                    tvInviteCode7, tvInviteCode8, tvInviteIncome, tvInviteNumber, tvInviterBalance,
                    tvPgTitle, tvUpperLabel, tvUpperNickName, viewBottomSafeSpace, vpMyIntegralBill);
            return binding;
        }
        // Reached only through a break. For example, if tv_invite_code5 is absent, id still equals
        // R.id.tv_invite_code5 and the message carries that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void onCreateNew(Bundle bundle) {
        // Edge-to-edge is enabled before the insets listener is attached, so the listener on the
        // root receives the window insets.
        EdgeToEdge.enable(this);

        // 微信开放平台 AppID
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The handle is registered under the same app ID it was created with.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new InviteRewardInsetsListener(this));
    }

    /**
     * 将图片压缩为JPEG，尽量不超过32KB
     * @param originData 原始数据
     * @return 压缩后的数据
     */
    public static byte[] compressImage(byte[] originData) {
        try {
            // 加载原始图片
            Bitmap bitmap = BitmapFactory.decodeByteArray(originData, 0, originData.length);
            // 创建字节输出流
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Quality steps 100, 90, … 20. After the pass at 20 it drops to 10 and the quality >
            // 10 test ends the loop, so at most nine passes run and the result can still exceed
            // 32768 bytes.
            int quality = 100;
            do {
                // reset discards the previous attempt, so the size test sees only the current
                // pass.
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                quality = quality - 10;
            } while (bos.size() > 32 * 1024 && quality > 10);

            return bos.toByteArray();
        } catch (Exception e) {
            // Undecodable bytes make decodeByteArray return null, and compress then throws,
            // landing here.
            e.getMessage();
            // Input longer than 32768 bytes comes back cut to its first 32768 bytes (e.g. 50000 →
            // 32768); shorter input is returned unchanged.
            return originData.length > 32*1024 ? Arrays.copyOf(originData, 32*1024) : originData;
        }
    }

    @Override // com.cynoria.common.BaseActivity
    public final void getInitData() {
        User curUser = SpUtils.getUser(this);
        // With no stored user, the code boxes keep their layout visibility and inviteCode stays
        // empty.
        if (curUser != null) {
            inviteCode = curUser.getInviteCode();
            // Splitting on the empty pattern breaks the code into per-character pieces, one per
            // box.
            String[] charCodes = inviteCode.split("");
            TextView[] ids = {binding.tvInviteCode1, binding.tvInviteCode2, binding.tvInviteCode3, binding.tvInviteCode4,
                    binding.tvInviteCode5, binding.tvInviteCode6, binding.tvInviteCode7, binding.tvInviteCode8};
            // All eight boxes are hidden first, so any box past the code's length stays gone.
            for (int i = 0; i < 8; i++) {
                ids[i].setVisibility(View.GONE);
            }
            // With six pieces, boxes 1–6 get a character and become visible while 7–8 stay hidden;
            // more than eight pieces show only the first eight.
            for (int i = 0; i < Math.min(charCodes.length, 8); i++) {
                ids[i].setText(charCodes[i]);
                ids[i].setVisibility(View.VISIBLE);
            }
        }

        binding.tvPgTitle.setText(getString(R.string.my_more_service_menu_invite_reward));
        // Each control shares one listener class and is told which control it serves by the
        // integer; the code row uses a separate long-click listener.
        binding.ivPgBack.setOnClickListener(new InviteRewardClickListener(this,0));
        binding.llInviteIncome.setOnClickListener(new InviteRewardClickListener(this,1));
        binding.llInviteNumber.setOnClickListener(new InviteRewardClickListener(this,2));
        binding.llInviteCode.setOnLongClickListener(new InviteCodeLongClickListener(this));
        binding.superiorName.setOnClickListener(new InviteRewardClickListener(this,3));
        binding.ivRuleSetting.setOnClickListener(new InviteRewardClickListener(this,4));
        binding.tvInvitationWithdraw.setOnClickListener(new InviteRewardClickListener(this,5));
        binding.tvInvitationExchange.setOnClickListener(new InviteRewardClickListener(this,6));
        binding.btnShareWechat.setOnClickListener(new InviteRewardClickListener(this,7));

        // 选项卡事件
        binding.tlMyIntegralBill.addOnTabSelectedListener(new TabSelectionListener(0, this));
        InviteTabPagerAdapter adapter = new InviteTabPagerAdapter(this);
        // The adapter must be set before attach(), because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        binding.vpMyIntegralBill.setAdapter(adapter);
        // attach() creates one tab per adapter page and keeps tab selection and page position in
        // sync; the third argument is the mediator's tab configuration strategy.
        new TabLayoutMediator(binding.tlMyIntegralBill, binding.vpMyIntegralBill,
                new androidx.constraintlayout.core.state.ScreenCallbacks(20, adapter)).attach();

    }

    /**
     * 加载邀请页面数据
     */
    public final void loadInviteData() {
        // The two requests are queued independently and can complete in either order; their
        // InviteRewardCallback instances differ only by the last argument, 0 for statistics and 1
        // for share parameters.
        InviteApi api = ApiManager.getApiService(this, InviteApi.class);
        // Shown before either request is queued.
        showProgressDialog(this, "加载中...");
        // 加载邀请统计
        api.getInviteStatistics().enqueue(new InviteRewardCallback(this, this, 0));
        // 加载邀请分享参数
        ApiManager.getApiService(this, InviteApi.class).getInviteShareParams()
                .enqueue(new InviteRewardCallback(this, this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs on first display, so data loads when the screen opens and again after
        // returning from any other screen.
        loadInviteData();

    }

}
