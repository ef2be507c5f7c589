/*
 * Shows the current user's family page: banner, header details, a description, management rows
 * that depend on the user's role and, for one role, income statistics. getInitData starts from a
 * family passed as JSON in the intent, or from an empty Family if none is given, draws it with
 * updateFamilyInfo, connects six rows to one listener class keyed 0 to 5, and requests banners.
 * Each onResume asks FamilyApi for the family again. updateFamilyInfo sets visibility from
 * getFamilyRole() and, for role -1, starts a further request for income statistics.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.widget.FamilyBannerLayout;
import com.cynoria.user.R;
import com.cynoria.user.entity.Family;
import com.cynoria.user.entity.FamilyIncomeStatistics;

import api.FamilyApi;
import bindings.FamilyLayoutBinding;
import image.GlideHelper;
import app.network.api.AppApi;
import prefs.SpUtils;

public class MyFamilyActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    public FamilyLayoutBinding binding;

    /**
     * The family currently shown. It is never null after getInitData, because a missing extra
     * falls back to a new Family.
     */
    public Family family;
    /**
     * Assigned in getInitData and not read by the code in this class.
     */
    public User user;
    public FamilyIncomeStatistics incomeStatistics;

    @Override
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.my_family));
    }

    @Override
    public final void getInitData() {
        // Loaded from stored preferences before anything is drawn.
        this.user = SpUtils.getUser(this);

        String familyStr = getIntent().getStringExtra("family");
        // Without the extra the page still draws: updateFamilyInfo turns each null text field into
        // an empty value or the default description.
        if (familyStr != null) {
            // Gson maps the JSON onto Family; malformed JSON throws JsonSyntaxException instead of
            // falling back to an empty Family.
            this.family = new Gson().fromJson(familyStr, Family.class);
        } else {
            this.family = new Family();
        }

        // binding must already be assigned here, because updateFamilyInfo writes straight into its
        // views.
        updateFamilyInfo(family);

        // All six rows share one listener class, and the integer code passed with this activity is
        // what tells the instances apart.
        binding.editFamilyDescView.setOnClickListener(new MyFamilyClickListener(this, 0));
        binding.memberManageLayout.setOnClickListener(new MyFamilyClickListener(this, 1));
        binding.anchorDataLayout.setOnClickListener(new MyFamilyClickListener(this, 2));
        binding.familyIncomeLayout.setOnClickListener(new MyFamilyClickListener(this, 3));
        binding.anchorGiftLayout.setOnClickListener(new MyFamilyClickListener(this, 4));
        binding.commonProblemLayout.setOnClickListener(new MyFamilyClickListener(this, 5));

        AppApi appApi = ApiManager.getApiService(this, AppApi.class);
        // The banner request passes 2 and uses callback code 1, while the family request in
        // onResume uses code 0 of the same callback class.
        appApi.getBannerList(2).enqueue(new MyFamilyCallback(MyFamilyActivity.this, this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FamilyApi familyApi = ApiManager.getApiService(this, FamilyApi.class);
        // Sent again on every resume, so family data that changed while the activity was in the
        // background is fetched again.
        familyApi.getFamily().enqueue(new MyFamilyCallback(this, this, 0));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_my_family, null, false);
        int id = R.id.banner_family;
        // Labelled block: every break leaves it with id holding the id that was just looked up and
        // not found. The code after the block uses that id to name the missing view, so each id
        // must be assigned before its lookup.
        missingId:
        {
            FamilyBannerLayout bannerLayout = (FamilyBannerLayout) ViewBindings.findChildViewById(view, id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = R.id.income_progress1;
            View incomeProgress1 = ViewBindings.findChildViewById(view, id);
            if (incomeProgress1 == null) {
                break missingId;
            }
            id = R.id.income_progress2;
            View incomeProgress2 = ViewBindings.findChildViewById(view, id);
            if (incomeProgress2 == null) {
                break missingId;
            }
            id = R.id.iv_edit_family_desc;
            ImageView editFamilyDescView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (editFamilyDescView == null) {
                break missingId;
            }
            id = R.id.iv_head;
            ImageView headView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (headView == null) {
                break missingId;
            }
            id = R.id.ll_anchor_data;
            LinearLayout anchorDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (anchorDataLayout == null) {
                break missingId;
            }
            id = R.id.ll_anchor_gift;
            LinearLayout anchorGiftLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (anchorGiftLayout == null) {
                break missingId;
            }
            id = R.id.ll_common_problem;
            LinearLayout commonProblemLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (commonProblemLayout == null) {
                break missingId;
            }
            id = R.id.ll_family_income;
            LinearLayout familyIncomeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (familyIncomeLayout == null) {
                break missingId;
            }
            id = R.id.ll_family_level;
            LinearLayout familyLevelLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (familyLevelLayout == null) {
                break missingId;
            }
            id = R.id.ll_member_manage;
            LinearLayout memberManageLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (memberManageLayout == null) {
                break missingId;
            }
            id = R.id.ll_statistics_info;
            LinearLayout statisticsInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (statisticsInfoLayout == null) {
                break missingId;
            }
            id = R.id.open_anchor_progress1;
            View openAnchorProgress1 = ViewBindings.findChildViewById(view, id);
            if (openAnchorProgress1 == null) {
                break missingId;
            }
            id = R.id.open_anchor_progress2;
            View openAnchorProgress2 = ViewBindings.findChildViewById(view, id);
            if (openAnchorProgress2 == null) {
                break missingId;
            }
            id = R.id.tv_anchor_num;
            TextView anchorNumView = (TextView) ViewBindings.findChildViewById(view, id);
            if (anchorNumView == null) {
                break missingId;
            }
            id = R.id.tv_declaration;
            TextView declarationView = (TextView) ViewBindings.findChildViewById(view, id);
            if (declarationView == null) {
                break missingId;
            }
            id = R.id.tv_family_level;
            TextView familyLevelView = (TextView) ViewBindings.findChildViewById(view, id);
            if (familyLevelView == null) {
                break missingId;
            }
            id = R.id.tv_id;
            TextView idView = (TextView) ViewBindings.findChildViewById(view, id);
            if (idView == null) {
                break missingId;
            }
            id = R.id.tv_income_level;
            TextView incomeLevelView = (TextView) ViewBindings.findChildViewById(view, id);
            if (incomeLevelView == null) {
                break missingId;
            }
            id = R.id.tv_income_num;
            TextView incomeNumView = (TextView) ViewBindings.findChildViewById(view, id);
            if (incomeNumView == null) {
                break missingId;
            }
            // tv_label1 and tv_label2 must be present for the layout to be accepted, but they are
            // checked only and not stored in the binding.
            id = R.id.tv_label1;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_label2;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.tv_open_anchor_level;
            TextView openAnchorLevelView = (TextView) ViewBindings.findChildViewById(view, id);
            if (openAnchorLevelView == null) {
                break missingId;
            }
            id = R.id.tv_open_anchor_num;
            TextView openAnchorNumView = (TextView) ViewBindings.findChildViewById(view, id);
            if (openAnchorNumView == null) {
                break missingId;
            }
            id = R.id.tv_president;
            TextView presidentView = (TextView) ViewBindings.findChildViewById(view, id);
            if (presidentView == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView timeView = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeView == null) {
                break missingId;
            }
            id = R.id.v_line1;
            View line1 = ViewBindings.findChildViewById(view, id);
            if (line1 == null) {
                break missingId;
            }
            id = R.id.v_line2;
            View line2 = ViewBindings.findChildViewById(view, id);
            if (line2 == null) {
                break missingId;
            }
            id = R.id.v_line3;
            View line3 = ViewBindings.findChildViewById(view, id);
            if (line3 == null) {
                break missingId;
            }
            id = R.id.v_line4;
            View line4 = ViewBindings.findChildViewById(view, id);
            if (line4 == null) {
                break missingId;
            }
            // The root must be a LinearLayout; the 29 views found above follow it in this fixed
            // order, and reordering them would bind views to the wrong fields.
            binding = new FamilyLayoutBinding((LinearLayout) view,
                    bannerLayout, incomeProgress1, incomeProgress2, editFamilyDescView, headView,
                    anchorDataLayout, anchorGiftLayout, commonProblemLayout, familyIncomeLayout,
                    familyLevelLayout, memberManageLayout, statisticsInfoLayout, openAnchorProgress1,
                    openAnchorProgress2, anchorNumView, declarationView, familyLevelView, idView,
                    incomeLevelView, incomeNumView, nameView, openAnchorLevelView, openAnchorNumView,
                    presidentView, timeView, line1, line2, line3, line4);
            return binding;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Public, so it can be run again with newer family data; each call rewrites every text field
     * and every role-dependent visibility listed below.
     */
    public final void updateFamilyInfo(Family family) {
        // A null icon starts no load, so headView keeps whatever image it already had; a load that
        // fails shows R.mipmap.default_image.
        if (family.getFamilyIcon() != null) {
            GlideHelper.applyOptions((RequestBuilder) Glide.with(this)
                    .load(family.getFamilyIcon()).error(R.mipmap.default_image), true)
                    .into(binding.headView);
        }
        // Null fields become empty strings, so each label still appears with nothing after it; for
        // example, a null id leaves only the ID label prefix.
        binding.nameView.setText(family.getFamilyName() != null ? family.getFamilyName() : "");
        binding.idView.setText("工会ID：" + (family.getId() != null ? family.getId() : ""));
        binding.presidentView.setText("公会长：" + (family.getNickName() != null ? family.getNickName() : ""));
        binding.timeView.setText("创建时间：" + (family.getCreateTime() != null ? family.getCreateTime() : ""));
        // A null description falls back to a fixed default sentence behind the same label;
        // otherwise the label is placed in front of the stored text.
        String description = family.getDescription() == null ? "公会宣言：快来加入我们公会吧！" : "公会宣言：" + family.getDescription();
        binding.declarationView.setText(description);
        // Marking the view as selected is what lets a TextView set to marquee ellipsizing scroll a
        // long description.
        binding.declarationView.setSelected(true);
        binding.familyLevelView.setText(family.getFamilyLevel());

        // Visibility by role: -1 shows every role-dependent view below; 0 hides all of them; any
        // other value, for example 1, shows only member management, anchor data, line1 and line2
        // and hides the rest.
        binding.statisticsInfoLayout.setVisibility(family.getFamilyRole() == -1 ? View.VISIBLE : View.GONE);
        binding.editFamilyDescView.setVisibility(family.getFamilyRole() == -1 ? View.VISIBLE : View.GONE);
        binding.familyLevelLayout.setVisibility(family.getFamilyRole() == -1 ? View.VISIBLE : View.GONE);

        // line1 and line2 use the same role-0 test as the member management and anchor data rows,
        // and line3 and line4 use the -1 test of the income and gift rows, so the lines never
        // appear without their rows.
        binding.memberManageLayout.setVisibility(family.getFamilyRole() == 0 ? View.GONE : View.VISIBLE);
        binding.line1.setVisibility(family.getFamilyRole() == 0 ? View.GONE : View.VISIBLE);
        binding.anchorDataLayout.setVisibility(family.getFamilyRole() == 0 ? View.GONE : View.VISIBLE);
        binding.line2.setVisibility(family.getFamilyRole() == 0 ? View.GONE : View.VISIBLE);

        binding.familyIncomeLayout.setVisibility(family.getFamilyRole() == -1 ? View.VISIBLE : View.GONE);
        binding.line3.setVisibility(family.getFamilyRole() == -1 ? View.VISIBLE : View.GONE);
        binding.anchorGiftLayout.setVisibility(family.getFamilyRole() == -1 ? View.VISIBLE : View.GONE);
        binding.line4.setVisibility(family.getFamilyRole() == -1 ? View.VISIBLE : View.GONE);

        // Only role -1 shows the income views, so only then are statistics requested; each call
        // with that role starts a new request.
        if (family.getFamilyRole() == -1) {
            FamilyApi familyApi = ApiManager.getApiService(this, FamilyApi.class);
            familyApi.getFamilyIncomeStatistics().enqueue(new FamilyIncomeStatisticsCallback(this, this));
        }
    }
}
