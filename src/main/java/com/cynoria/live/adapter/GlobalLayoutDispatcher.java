/*
 * Runs one of several layout-time actions, chosen by kind, after the view tree has been laid out.
 * Most cases copy a container's measured width into an adapter field that is still 0 and redraw
 * the rows, so the first pass that reports a nonzero width fixes the value and later passes change
 * nothing; those cases do not unregister the listener. Case 2 sizes a progress bar once and
 * removes itself, and case 5 moves a chat input by the keyboard height on every pass.
 */
package com.cynoria.live.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.ImageUtils;

import com.cynoria.user.activity.FamilyIncomeStatisticsCallback;
import com.cynoria.user.activity.AnchorLiveCoverAdapter;
import com.cynoria.user.activity.MyFamilyActivity;
import com.cynoria.user.activity.RechargeCoinAdapter;
import com.cynoria.user.activity.TeenageAdapter;
import com.cynoria.user.entity.FamilyIncomeStatistics;

import app.live.dialog.ChatInputDialogFragment;

import app.ui.dialogs.PropComboAdapter;
import app.ui.dialogs.MountComboAdapter;
import app.ui.dialogs.PropCardComboAdapter;

import app.ui2.ReportImageAdapter;

import util.DensityUtil;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /** Selects which layout handler runs. */
    public final int kind;

    /** Object the handler works on. */
    public final Object target;

    /** Second captured value, such as the measured view or the statistics. */
    public final Object extra;

    /**
     * target and extra are untyped; each case casts them to the pair it expects, so the kind must
     * match the objects passed here.
     */
    public GlobalLayoutDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onGlobalLayout() {
        // Values 0 to 8 have their own case; any other kind falls to the report-image default.
        switch (kind) {
            case 0:
                ((CanPkOrConnMicAnchorAdapter) target).onGlobalLayout((ViewGroup) extra);
                break;
            case 1: {
                AnchorLiveCoverAdapter adapter = (AnchorLiveCoverAdapter) target;
                // 0 means not measured yet; if the container still reports 0, the field stays 0
                // and the next layout pass tries again.
                if (adapter.screenWidth == 0) {
                    adapter.screenWidth = ((ViewGroup) extra).getWidth();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 2: {
                MyFamilyActivity activity = ((FamilyIncomeStatisticsCallback) target).activity;
                int trackWidth = activity.binding.effectiveBar.getWidth();
                FamilyIncomeStatistics statistics = (FamilyIncomeStatistics) extra;
                // Fill width is the track width scaled by current over monthly in float: a 300 px
                // track with 30 of 120 gives 0.25, so 75 px. A monthly value of 0 makes the ratio
                // infinite or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                int progressWidth = (int) (trackWidth * ((float) statistics.getCurrentEffectiveNumber() / statistics.getMonthlyEffectiveNumber()));
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor("#FF2E68"), Color.parseColor("#FB6B65")});
                drawable.setCornerRadius(ImageUtils.dpToPx(5.0F));
                activity.binding.viewProgress.setBackground(drawable);
                // The cast needs viewProgress to sit in a ConstraintLayout; only the width is
                // changed before the params are set back.
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.binding.viewProgress.getLayoutParams();
                layoutParams.width = progressWidth;
                activity.binding.viewProgress.setLayoutParams(layoutParams);
                // Removing itself stops the bar from being resized on every later layout pass; the
                // listener must have been added to effectiveBar's observer for this removal to
                // match.
                activity.binding.effectiveBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            case 3: {
                RechargeCoinAdapter adapter = (RechargeCoinAdapter) target;
                if (adapter.itemWidth == 0) {
                    adapter.itemWidth = ((ViewGroup) extra).getWidth();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 4: {
                TeenageAdapter adapter = (TeenageAdapter) target;
                if (adapter.itemWidth == 0) {
                    adapter.itemWidth = ((ViewGroup) extra).getWidth();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 5: {
                ChatInputDialogFragment fragment = (ChatInputDialogFragment) target;
                Rect rect = new Rect();
                View view = (View) extra;
                // The visible frame's bottom marks where the keyboard starts; with a 2000 px root
                // and bottom at 1200 the gap is 800, over the 300 px threshold, so if 100 dp is
                // 300 px the input moves up by 500 px.
                view.getWindowVisibleDisplayFrame(rect);
                int rootHeight = view.getRootView().getHeight();
                int keyboardHeight = rootHeight - rect.bottom;
                // The soft keyboard counts as open once it covers more than 15% of the root view
                if (keyboardHeight > rootHeight * 0.15F) {
                    fragment.inputLayout.setTranslationY(DensityUtil.dp2px(fragment.requireContext(), 100.0F) + -keyboardHeight);
                } else {
                    // Below the threshold the input returns to its resting place, which also
                    // undoes an earlier shift once the keyboard closes.
                    fragment.inputLayout.setTranslationY(0.0F);
                }
                break;
            }
            case 6: {
                PropComboAdapter adapter = (PropComboAdapter) target;
                if (adapter.containerWidth == 0) {
                    adapter.containerWidth = ((ViewGroup) extra).getWidth();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 7: {
                MountComboAdapter adapter = (MountComboAdapter) target;
                if (adapter.containerWidth == 0) {
                    adapter.containerWidth = ((ViewGroup) extra).getWidth();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 8: {
                PropCardComboAdapter adapter = (PropCardComboAdapter) target;
                if (adapter.containerWidth == 0) {
                    adapter.containerWidth = ((ViewGroup) extra).getWidth();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            // Every other kind lands here and sizes report images from the container width the
            // same way as cases 1, 3, 4 and 6 to 8.
            default: {
                ReportImageAdapter adapter = (ReportImageAdapter) target;
                if (adapter.imageSize == 0) {
                    adapter.imageSize = ((ViewGroup) extra).getWidth();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
