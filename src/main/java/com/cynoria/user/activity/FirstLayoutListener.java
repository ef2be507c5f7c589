/*
 * One-shot global-layout handler that finishes setting up a screen once its views have real sizes,
 * choosing the work by type. Type 0 turns the family income detail label into a span-bearing link
 * text. Types 1 and 2 measure the screen and bar heights and hand them to a PopupLayoutListener,
 * and type 1 also inflates and binds the fancy number filter popup. Any other type builds the prop
 * card sort popup directly. Each branch casts the stored BaseActivity to one concrete screen, so
 * the type must match the activity passed in.
 */
package com.cynoria.user.activity;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.text.Spanned;

import androidx.viewbinding.ViewBindings;

import app.kickout.KickOutBanWordsItemBinding;
import app.media.ActionSpan;
import app.ui.binding2.SortDialogBinding;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;

public final class FirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final BaseActivity activity;

    public FirstLayoutListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onGlobalLayout() {
        BaseActivity baseActivity = this.activity;
        switch (this.type) {
            case 0:
                FamilyIncomeActivity familyIncomeActivity = (FamilyIncomeActivity) baseActivity;
                familyIncomeActivity.getClass();
                // Global layout fires on every pass, and this branch removes the listener before
                // returning, so the label is set only once.
                SpannableString spannableString = new SpannableString("明细");
                // The span runs from index 0 to 2, which covers both characters of the label.
                spannableString.setSpan(new ActionSpan(1, familyIncomeActivity), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) familyIncomeActivity.binding.imageThree).setText(spannableString);
                ((TextView) familyIncomeActivity.binding.imageThree).setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) familyIncomeActivity.binding.imageThree).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 1:
                FancyNumberActivity fancyNumberActivity = (FancyNumberActivity) baseActivity;
                // The bar heights are only meaningful here because layout has finished; read
                // before the first layout pass, getHeight would return 0.
                WindowManager windowManager = (WindowManager) fancyNumberActivity.getApplicationContext().getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int screenHeight = displayMetrics.heightPixels;
                int topBarHeight = ((LinearLayout) fancyNumberActivity.binding.topBar).getHeight();
                int bottomBarHeight = ((View) fancyNumberActivity.binding.bottomBar).getHeight();
                ((LinearLayout) fancyNumberActivity.binding.topBar).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((LinearLayout) fancyNumberActivity.binding.topBar).getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(fancyNumberActivity, screenHeight, topBarHeight, bottomBarHeight, 0));
                // After unregistering itself, this listener hands the three heights to a
                // PopupLayoutListener with code 0 for later passes. The filter layout is inflated
                // without a parent because it becomes popup content rather than part of the
                // activity's view tree.
                View filterView = fancyNumberActivity.getLayoutInflater().inflate(R$layout.dialog_sort_filter, null, false);
                // viewId always holds the id currently being looked up, so the exception names the
                // first missing view.
                int viewId = R$id.filter_cover;
                View filterCover = ViewBindings.findChildViewById(filterView, viewId);
                // The nested checks bind nine required views in order; the first null falls
                // through to the exception after the closing braces, so no half-built binding is
                // ever stored.
                if (filterCover != null) {
                    viewId = R$id.tv_digit1;
                    TextView digit1 = (TextView) ViewBindings.findChildViewById(filterView, viewId);
                    if (digit1 != null) {
                        viewId = R$id.tv_digit2;
                        TextView digit2 = (TextView) ViewBindings.findChildViewById(filterView, viewId);
                        if (digit2 != null) {
                            viewId = R$id.tv_digit3;
                            TextView digit3 = (TextView) ViewBindings.findChildViewById(filterView, viewId);
                            if (digit3 != null) {
                                viewId = R$id.tv_digit4;
                                TextView digit4 = (TextView) ViewBindings.findChildViewById(filterView, viewId);
                                if (digit4 != null) {
                                    viewId = R$id.tv_sales_status1;
                                    TextView salesStatus1 = (TextView) ViewBindings.findChildViewById(filterView, viewId);
                                    if (salesStatus1 != null) {
                                        viewId = R$id.tv_sales_status2;
                                        TextView salesStatus2 = (TextView) ViewBindings.findChildViewById(filterView, viewId);
                                        if (salesStatus2 != null) {
                                            viewId = R$id.tv_sales_status3;
                                            TextView salesStatus3 = (TextView) ViewBindings.findChildViewById(filterView, viewId);
                                            if (salesStatus3 != null) {
                                                viewId = R$id.tv_sure;
                                                TextView sureButton = (TextView) ViewBindings.findChildViewById(filterView, viewId);
                                                if (sureButton != null) {
                                                    // The binding wraps the root and the nine views,
                                                    // with 4 as its last argument, and is stored in
                                                    // filterBinding; the popup below takes its rootView
                                                    // as content.
                                                    fancyNumberActivity.filterBinding = new KickOutBanWordsItemBinding((LinearLayout) filterView, filterCover, digit1, digit2, digit3, digit4, salesStatus1, salesStatus2, salesStatus3, sureButton, 4);
                                                    // Popup fills the screen between the top and bottom bars
                                                    fancyNumberActivity.filterPopup = new PopupWindow((LinearLayout) fancyNumberActivity.filterBinding.rootView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - topBarHeight - bottomBarHeight - 20, true);
                                                    // Example: a 2000 px screen with a 150 px top bar
                                                    // and a 120 px bottom bar gives 2000 - 150 - 120 -
                                                    // 20 = 1710 px. True makes
                                                    // the popup focusable, and an outside tap dismisses
                                                    // it.
                                                    fancyNumberActivity.filterPopup.setOutsideTouchable(true);
                                                    // Closing the popup, including by an outside tap,
                                                    // runs a FancyNumberDismissListener with code 1.
                                                    fancyNumberActivity.filterPopup.setOnDismissListener(new FancyNumberDismissListener(fancyNumberActivity, 1));
                                                    ((View) fancyNumberActivity.filterBinding.transform).setOnClickListener(new FancyNumberClickListener(fancyNumberActivity, 11));
                                                    ((TextView) fancyNumberActivity.filterBinding.drawers).setOnClickListener(new FancyNumberClickListener(fancyNumberActivity, 12));
                                                    ((TextView) fancyNumberActivity.filterBinding.counter).setOnClickListener(new FancyNumberClickListener(fancyNumberActivity, 13));
                                                    ((TextView) fancyNumberActivity.filterBinding.matrixValues).setOnClickListener(new FancyNumberClickListener(fancyNumberActivity, 14));
                                                    ((TextView) fancyNumberActivity.filterBinding.pool).setOnClickListener(new FancyNumberClickListener(fancyNumberActivity, 0));
                                                    ((TextView) fancyNumberActivity.filterBinding.videoItem).setOnClickListener(new FancyNumberClickListener(fancyNumberActivity, 1));
                                                    ((TextView) fancyNumberActivity.filterBinding.paintPool).setOnClickListener(new FancyNumberClickListener(fancyNumberActivity, 2));
                                                    ((TextView) fancyNumberActivity.filterBinding.pathCache).setOnClickListener(new FancyNumberClickListener(fancyNumberActivity, 3));
                                                    ((TextView) fancyNumberActivity.filterBinding.owner).setOnClickListener(new FancyNumberClickListener(fancyNumberActivity, 4));
                                                    // The nine click listeners use codes 11 to 14 and
                                                    // then 0 to 4. updateFilterStyles runs last, once
                                                    // the binding, popup and listeners all exist.
                                                    fancyNumberActivity.updateFilterStyles();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup fails, and the message carries the full
                // resource name of the id that failed. For example, if filter_cover, tv_digit1 and
                // tv_digit2 were found, it names tv_digit3.
                throw new NullPointerException("Missing required view with ID: ".concat(filterView.getResources().getResourceName(viewId)));
            case 2:
                // The mount screen only measures and hands off: toolbar and right layout heights
                // go to a PopupLayoutListener with code 1, and no popup is built in this branch.
                MountActivity mountActivity = (MountActivity) baseActivity;
                WindowManager mountWindowManager = (WindowManager) mountActivity.getApplicationContext().getSystemService("window");
                DisplayMetrics mountMetrics = new DisplayMetrics();
                mountWindowManager.getDefaultDisplay().getMetrics(mountMetrics);
                int mountScreenHeight = mountMetrics.heightPixels;
                int toolbarHeight = mountActivity.binding.toolbarLayout.getHeight();
                int rightLayoutHeight = mountActivity.binding.rightLayout.getHeight();
                mountActivity.binding.toolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mountActivity.binding.toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(mountActivity, mountScreenHeight, toolbarHeight, rightLayoutHeight, 1));
                return;
            default:
                // Every type other than 0, 1 and 2 lands here and assumes a PropCardActivity;
                // unlike types 1 and 2, it builds the sort popup itself instead of registering a
                // PopupLayoutListener.
                int defaultPosition = PropCardActivity.defaultPosition;
                PropCardActivity propCardActivity = (PropCardActivity) baseActivity;
                WindowManager propWindowManager = (WindowManager) propCardActivity.getApplicationContext().getSystemService("window");
                DisplayMetrics propMetrics = new DisplayMetrics();
                propWindowManager.getDefaultDisplay().getMetrics(propMetrics);
                int propScreenHeight = propMetrics.heightPixels;
                int propToolbarHeight = propCardActivity.binding.toolbarLayout.getHeight();
                int propRightLayoutHeight = propCardActivity.binding.rightLayout.getHeight();
                propCardActivity.binding.toolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                propCardActivity.sortBinding = SortDialogBinding.inflate(propCardActivity.getLayoutInflater());
                // The height is the screen height minus the toolbar and right layout heights and
                // another 20 px, so 2400, 160 and 200 give 2020 px. The popup is focusable and
                // closes on an outside tap.
                propCardActivity.sortPopup = new PopupWindow(propCardActivity.sortBinding.rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, propScreenHeight - propToolbarHeight - propRightLayoutHeight - 20, true);
                propCardActivity.sortPopup.setOutsideTouchable(true);
                // Closing the popup by any route runs PopupDismissListener type 1, which clears
                // loadingMore and plays the arrow-up animation.
                propCardActivity.sortPopup.setOnDismissListener(new PopupDismissListener(1, propCardActivity));
                // The cover uses code 1 and the three sort options use codes 2 to 4 on
                // PropCardClickListener; updateSortButtons runs last, after the binding is in
                // place.
                propCardActivity.sortBinding.coverView.setOnClickListener(new PropCardClickListener(propCardActivity, 1));
                propCardActivity.sortBinding.recommendedText.setOnClickListener(new PropCardClickListener(propCardActivity, 2));
                propCardActivity.sortBinding.ascendingText.setOnClickListener(new PropCardClickListener(propCardActivity, 3));
                propCardActivity.sortBinding.descendingText.setOnClickListener(new PropCardClickListener(propCardActivity, 4));
                propCardActivity.updateSortButtons();
                return;
        }
    }
}
