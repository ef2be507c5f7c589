/*
 * Builds a screen of noble privileges. getViewBinding inflates activity_noble, checks that each
 * required child view exists, and stores a ContentLayoutBinding in the binding field. getInitData
 * reads that field, so getViewBinding has to run first. getInitData gives eight bound views a
 * NobleTabClickListener, each with its own index from 0 to 7, and fills two text views with styled
 * price lines built from SpannableString spans. onCreateNew turns on edge-to-edge drawing and sets
 * the window title, and resetTabStyles gives the six views with indices 0 to 5 one shared
 * background and text colour.
 */
package com.cynoria.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.graphics.Typeface;
import android.text.Spanned;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.media.ImageUtils;
import app.ui.binding2.ContentLayoutBinding;

import com.cynoria.common.BaseActivity;
import com.cynoria.user.R$drawable;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.R$string;

/**
 * Every view access after inflation goes through the single binding instance, which both the setup
 * method and resetTabStyles read.
 */
public class NobleActivity extends BaseActivity {
    public static final int initialTab = 0;
    /**
     * This is assigned only on the success path of getViewBinding and is null until then, so
     * getInitData and resetTabStyles throw a NullPointerException if they run earlier.
     */
    public ContentLayoutBinding binding;

    @Override // com.cynoria.common.BaseActivity
    public final ViewBinding getViewBinding() {
        // The view is inflated with a null parent and attachToRoot false, so the returned tree is
        // detached, and nothing in this method adds it to a window.
        View view = getLayoutInflater().inflate(R$layout.activity_noble, null, false);
        // Every required child must be present; otherwise report the first missing id.
        int id = R$id.hsl_tabs;
        // Some views, such as this scroll view, the title image and the first eight privilege
        // rows, are only checked for presence and are never passed into the binding. Removing any
        // of them from the layout still makes this method throw.
        if ((HorizontalScrollView) ViewBindings.findChildViewById(view, id) != null) {
            id = R$id.iv_pg_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                id = R$id.iv_title;
                if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R$id.ll_privilege1;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = R$id.ll_privilege2;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R$id.ll_privilege3;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                id = R$id.ll_privilege4;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R$id.ll_privilege5;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R$id.ll_privilege6;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R$id.ll_privilege7;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R$id.ll_privilege8;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R$id.ll_privilege9;
                                                    LinearLayout privilege9Layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (privilege9Layout != null) {
                                                        // The root is cast to ConstraintLayout without a
                                                        // type check, so a layout with another root type
                                                        // throws ClassCastException here, after every
                                                        // earlier lookup has succeeded.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                        id = R$id.rl_title_bar;
                                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                            id = R$id.top_status_bar_space;
                                                            View statusBarSpace = ViewBindings.findChildViewById(view, id);
                                                            if (statusBarSpace != null) {
                                                                id = R$id.tv_ad1;
                                                                TextView ad1Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (ad1Text != null) {
                                                                    id = R$id.tv_ad2;
                                                                    TextView ad2Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (ad2Text != null) {
                                                                        id = R$id.tv_buy_now;
                                                                        TextView buyNowText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (buyNowText != null) {
                                                                            id = R$id.tv_pg_title;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                id = R$id.tv_tab1;
                                                                                TextView tab1Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tab1Text != null) {
                                                                                    id = R$id.tv_tab2;
                                                                                    TextView tab2Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tab2Text != null) {
                                                                                        id = R$id.tv_tab3;
                                                                                        TextView tab3Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tab3Text != null) {
                                                                                            id = R$id.tv_tab4;
                                                                                            TextView tab4Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tab4Text != null) {
                                                                                                id = R$id.tv_tab5;
                                                                                                TextView tab5Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tab5Text != null) {
                                                                                                    id = R$id.tv_tab6;
                                                                                                    TextView tab6Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tab6Text != null) {
                                                                                                        // Thirteen objects go into the binding in this fixed
                                                                                                        // constructor order. The rest of the class reaches
                                                                                                        // views only through the binding's field names, such
                                                                                                        // as primaryField or firstInput, so reordering these
                                                                                                        // arguments changes which view each field refers to.
                                                                                                        this.binding = new ContentLayoutBinding(rootLayout, backButton, privilege9Layout,
                                                                                                                statusBarSpace, ad1Text, ad2Text, buyNowText, tab1Text,
                                                                                                                tab2Text, tab3Text, tab4Text, tab5Text, tab6Text);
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
        // getResourceName returns the full package:type/name form of the last id tried. For
        // example, if tv_tab4 is absent, the message names tv_tab4 and none of the later views are
        // looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Indices 0 to 5 go to the same six fields that resetTabStyles restyles, and 6 and 7 go to two
     * more fields near the end of this method. Each listener is built with this activity and its
     * own index.
     */
    @Override // com.cynoria.common.BaseActivity
    public final void getInitData() {
        ((TextView) this.binding.primaryField).setOnClickListener(new NobleTabClickListener(this, 0));
        ((TextView) this.binding.secondaryField).setOnClickListener(new NobleTabClickListener(this, 1));
        ((TextView) this.binding.firstInput).setOnClickListener(new NobleTabClickListener(this, 2));
        this.binding.secondInput.setOnClickListener(new NobleTabClickListener(this, 3));
        ((TextView) this.binding.startAction).setOnClickListener(new NobleTabClickListener(this, 4));
        ((TextView) this.binding.endAction).setOnClickListener(new NobleTabClickListener(this, 5));
        // The span offsets below depend on this exact text. It has 18 characters: indices 2 to 8
        // hold ¥800/30 and indices 12 to 14 hold 560.
        SpannableString privilegeTitle1 = new SpannableString("首开¥800/30天赠送560万钻石");
        // Text inserted at a span edge is not absorbed.
        // This size span covers the whole string at 15sp converted to pixels.
        privilegeTitle1.setSpan(new AbsoluteSizeSpan(ImageUtils.spToPx(15.0f)), 0, privilegeTitle1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span ends are exclusive, so 2..9 colours ¥800/30 and 12..15 colours 560. If the text
        // changes and these offsets stay the same, the wrong characters get coloured.
        privilegeTitle1.setSpan(new ForegroundColorSpan(Color.parseColor("#F7DDA7")), 2, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privilegeTitle1.setSpan(new ForegroundColorSpan(Color.parseColor("#F7DDA7")), 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold, applied to the same two ranges as the colour.
        privilegeTitle1.setSpan(new StyleSpan(Typeface.BOLD), 2, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privilegeTitle1.setSpan(new StyleSpan(Typeface.BOLD), 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A SpannableString is passed rather than a String, so titleText shows the size, colour
        // and bold spans.
        this.binding.titleText.setText(privilegeTitle1);
        // This uses the same scheme as the first line, shifted by one because the prefix is three
        // characters long. Here 3..10 covers ¥560/30 and 13..16 covers 390, drawn at 12sp in a
        // second colour.
        SpannableString privilegeTitle2 = new SpannableString("续费仅¥560/30天赠送390万钻石");
        privilegeTitle2.setSpan(new AbsoluteSizeSpan(ImageUtils.spToPx(12.0f)), 0, privilegeTitle2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privilegeTitle2.setSpan(new ForegroundColorSpan(Color.parseColor("#CFB79B")), 3, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privilegeTitle2.setSpan(new ForegroundColorSpan(Color.parseColor("#CFB79B")), 13, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privilegeTitle2.setSpan(new StyleSpan(Typeface.BOLD), 3, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privilegeTitle2.setSpan(new StyleSpan(Typeface.BOLD), 13, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.binding.subtitleText.setText(privilegeTitle2);
        // This halves the opacity of the binding's root field, which also fades everything drawn
        // inside that view.
        this.binding.root.setAlpha((float) 0.5d);
        getSupportFragmentManager();
        ((TextView) this.binding.contentLayout).setOnClickListener(new NobleTabClickListener(this, 6));
        ((ImageView) this.binding.icon).setOnClickListener(new NobleTabClickListener(this, 7));
    }

    /**
     * The title comes from the noble_privilege string resource, and edge-to-edge drawing is
     * enabled before it is set.
     */
    @Override // com.cynoria.common.BaseActivity
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R$string.noble_privilege));
    }

    /**
     * Sets transparent_bg and text colour #DFCDFD on the six views that hold listener indices 0 to
     * 5, so afterwards none of them differs from the others. The two views with indices 6 and 7
     * are not changed.
     */
    public final void resetTabStyles() {
        ((TextView) this.binding.primaryField).setBackgroundResource(R$drawable.transparent_bg);
        ((TextView) this.binding.secondaryField).setBackgroundResource(R$drawable.transparent_bg);
        ((TextView) this.binding.firstInput).setBackgroundResource(R$drawable.transparent_bg);
        this.binding.secondInput.setBackgroundResource(R$drawable.transparent_bg);
        ((TextView) this.binding.startAction).setBackgroundResource(R$drawable.transparent_bg);
        ((TextView) this.binding.endAction).setBackgroundResource(R$drawable.transparent_bg);
        ((TextView) this.binding.primaryField).setTextColor(Color.parseColor("#DFCDFD"));
        ((TextView) this.binding.secondaryField).setTextColor(Color.parseColor("#DFCDFD"));
        ((TextView) this.binding.firstInput).setTextColor(Color.parseColor("#DFCDFD"));
        this.binding.secondInput.setTextColor(Color.parseColor("#DFCDFD"));
        ((TextView) this.binding.startAction).setTextColor(Color.parseColor("#DFCDFD"));
        ((TextView) this.binding.endAction).setTextColor(Color.parseColor("#DFCDFD"));
    }
}
