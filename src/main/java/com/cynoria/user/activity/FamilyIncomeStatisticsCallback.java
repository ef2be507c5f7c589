/*
 * Handles the family income statistics response for MyFamilyActivity and fills in the family
 * progress section. On success it stores the statistics on the activity and writes the effective
 * count and the income as current/target pairs. It gives both bars one shared gray rounded
 * background, then registers global-layout listeners that size the progress fills once the bars
 * have a width. Errors only toast the server message, and a null success response leaves the
 * screen unchanged.
 */
package com.cynoria.user.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewTreeObserver;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.adapter.GlobalLayoutDispatcher;
import com.cynoria.user.entity.FamilyIncomeStatistics;

import java.math.BigDecimal;

import app.mapengine.MapEngineUtils;
import app.media.ImageUtils;
import app.media.NumberFormatUtils;

public final class FamilyIncomeStatisticsCallback extends RetrofitCallback {
    public final MyFamilyActivity activity;

    public FamilyIncomeStatisticsCallback(MyFamilyActivity activity, MyFamilyActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(int code, Object response, String message) {
        FamilyIncomeStatistics familyIncomeStatistics = (FamilyIncomeStatistics) response;
        MapEngineUtils.showToast(activity.getApplicationContext(), message);
    }

    @Override
    public void onSuccess(Object response) {
        FamilyIncomeStatistics familyIncomeStatistics = (FamilyIncomeStatistics) response;
        if (familyIncomeStatistics != null) {
            // Stored on the activity so other code there can read the latest statistics after this
            // callback returns.
            activity.incomeStatistics = familyIncomeStatistics;
            activity.binding.effectiveText.setTranslationY(ImageUtils.dpToPx(1.0F));
            // Rendered as current/monthly, e.g. 3/10.
            activity.binding.effectiveText.setText(familyIncomeStatistics.getCurrentEffectiveNumber() + "/" + familyIncomeStatistics.getMonthlyEffectiveNumber());
            ViewTreeObserver effectiveTreeObserver = activity.binding.effectiveBar.getViewTreeObserver();
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ImageUtils.dpToPx(5.0F));
            gradientDrawable.setColor(Color.argb(120, 102, 102, 102));
            activity.binding.effectiveBar.setBackground(gradientDrawable);
            // The fill is sized in a layout listener because a bar's width is 0 until it has been
            // laid out. The effective bar's listener receives the whole statistics object.
            effectiveTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutDispatcher(2, this, familyIncomeStatistics));
            activity.binding.incomeText.setTranslationY(ImageUtils.dpToPx(1.0F));
            // Null incomes fall back to zero, so neither the formatting nor the income bar ratio
            // ever sees null. A zero target later yields an empty bar.
            BigDecimal currentIncome = BigDecimal.valueOf(0L);
            BigDecimal monthlyIncome = BigDecimal.valueOf(0L);
            if (familyIncomeStatistics.getCurrentIncome() != null) {
                currentIncome = familyIncomeStatistics.getCurrentIncome();
            }
            if (familyIncomeStatistics.getMonthlyIncome() != null) {
                monthlyIncome = familyIncomeStatistics.getMonthlyIncome();
            }
            activity.binding.incomeText.setText(NumberFormatUtils.formatBigAmount(currentIncome) + "/" + NumberFormatUtils.formatBigAmount(monthlyIncome));
            activity.binding.incomeBar.setBackground(gradientDrawable);
            ViewTreeObserver incomeTreeObserver = activity.binding.incomeBar.getViewTreeObserver();
            // The constructor takes the monthly target before the current income, the reverse of
            // the text above.
            incomeTreeObserver.addOnGlobalLayoutListener(new IncomeBarLayoutListener(this, monthlyIncome, currentIncome));
            // Both next-level views get the same level number followed by the level suffix.
            activity.binding.nextLevelText.setText(familyIncomeStatistics.getNextLevel() + "级");
            activity.binding.nextLevelLabel.setText(familyIncomeStatistics.getNextLevel() + "级");
            activity.binding.anchorNumberText.setText(String.valueOf(familyIncomeStatistics.getAnchorNumber()));
        }
    }
}
