/*
 * Sizes the income progress fill on MyFamilyActivity once the income bar has been laid out. It
 * reads the bar width, turns current income over the monthly target into a ratio, and gives the
 * fill that share of the width and a left-to-right gradient. It removes itself after its first
 * call, so each registration sizes the fill once.
 */
package com.cynoria.user.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.media.ImageUtils;

public final class IncomeBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FamilyIncomeStatisticsCallback parent;
    public final BigDecimal monthlyIncome;
    public final BigDecimal currentIncome;

    public IncomeBarLayoutListener(FamilyIncomeStatisticsCallback parent, BigDecimal monthlyIncome, BigDecimal currentIncome) {
        this.parent = parent;
        this.monthlyIncome = monthlyIncome;
        this.currentIncome = currentIncome;
    }

    @Override
    public void onGlobalLayout() {
        MyFamilyActivity activity = parent.activity;
        int barWidth = activity.binding.incomeBar.getWidth();
        BigDecimal ratio = BigDecimal.ZERO;
        // A zero target leaves the ratio at 0 and skips the division, which would otherwise throw
        // ArithmeticException.
        if (monthlyIncome.compareTo(BigDecimal.ZERO) != 0) {
            // Kept to three decimals, half up; 1/3 becomes 0.333, so on a 300px bar the fill is
            // 99.9 truncated to 99px.
            ratio = currentIncome.divide(monthlyIncome, 3, RoundingMode.HALF_UP);
        }
        // intValue truncates, e.g. 0.375 × 400px = 150px. Income above the target is capped at the
        // full bar width.
        int progressWidth = ratio.min(BigDecimal.ONE).multiply(new BigDecimal(barWidth)).intValue();
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#FF2E68"), Color.parseColor("#FB6B65")});
        drawable.setCornerRadius(ImageUtils.dpToPx(5.0F));
        activity.binding.incomeProgress.setBackground(drawable);
        // The fill's parent must be a ConstraintLayout, or this cast throws.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) activity.binding.incomeProgress.getLayoutParams();
        lp.width = progressWidth;
        activity.binding.incomeProgress.setLayoutParams(lp);
        // Removal is needed because global layout fires on every layout pass, and the width is
        // final once it has been applied.
        activity.binding.incomeBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
