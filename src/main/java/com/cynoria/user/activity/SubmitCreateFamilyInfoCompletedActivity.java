/*
 * Shows the name of a Family passed in the launching Intent inside a fixed sentence.
 * getViewBinding inflates the completion layout, checks nine child views and keeps four of them
 * plus the root in a ConstraintItemBinding, and getInitData depends on that binding. getInitData
 * parses the family extra with Gson, writes the name into subtitleText and gives two bound views a
 * FinishClickListener with indices 0 and 1. onCreateNew only enables edge-to-edge drawing and sets
 * no title.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.ConstraintItemBinding;

import com.google.gson.Gson;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.entity.Family;

public class SubmitCreateFamilyInfoCompletedActivity extends BaseActivity {
    public ConstraintItemBinding binding;
    public static final int defaultFlag = 0;

    @Override // com.cynoria.common.BaseActivity
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R$layout.activity_sumit_create_family_info_comleted, null, false);
        // Every required child must be present; otherwise report the first missing id.
        int id = R$id.fl_qrcode;
        // fl_qrcode, iv_top_bg, rl_title_bar, tv_tip and tv_title are only checked for presence
        // and are not kept in the binding.
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R$id.iv_pg_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                id = R$id.iv_top_bg;
                if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R$id.rl_title_bar;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = R$id.top_status_bar_space;
                        View statusBarSpace = ViewBindings.findChildViewById(view, id);
                        if (statusBarSpace != null) {
                            id = R$id.tv_i_see;
                            TextView iSeeText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (iSeeText != null) {
                                id = R$id.tv_pg_title;
                                TextView pageTitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (pageTitleText != null) {
                                    id = R$id.tv_tip;
                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R$id.tv_title;
                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                            // The root is cast to ConstraintLayout without a
                                            // check, and the final constant is passed through
                                            // unchanged.
                                            this.binding = new ConstraintItemBinding((ConstraintLayout) view, backButton,
                                                    statusBarSpace, iSeeText, pageTitleText, 0);
                                            return this.binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void getInitData() {
        Family family;
        Intent intent = getIntent();
        String json = intent.getStringExtra("family");
        // A missing extra falls back to a default Family instead of failing. Malformed JSON makes
        // Gson throw JsonSyntaxException out of this method, and the JSON text null makes fromJson
        // return null, which then fails at getFamilyName.
        if (json != null) {
            family = new Gson().fromJson(json, Family.class);
        } else {
            family = new Family();
        }
        TextView textView = this.binding.subtitleText;
        // The name sits inside the 《 》 brackets, so a family named Alpha produces 您创建的工会：《Alpha》.
        // With the fallback Family, a null name prints as the word null.
        textView.setText("您创建的工会：《" + family.getFamilyName() + "》");
        // titleText and iconView get the same listener class, built with indices 0 and 1.
        this.binding.titleText.setOnClickListener(new FinishClickListener(this, 0));
        this.binding.iconView.setOnClickListener(new FinishClickListener(this, 1));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
    }
}
