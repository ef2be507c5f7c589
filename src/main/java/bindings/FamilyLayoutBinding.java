package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynoria.common.widget.FamilyBannerLayout;

/**
 * Views of activity_my_family, found by MyFamilyActivity.getViewBinding: the banner, the family
 * card, the statistics block (anchors opened and income against this month's target, each a track
 * with a progress bar) and the menu rows with their divider lines.
 */
public final class FamilyLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FamilyBannerLayout banner;
    /** income_progress1: track of the income bar. */
    public final View incomeBar;
    /** income_progress2: income reached, drawn over the track. */
    public final View incomeProgress;
    public final ImageView editFamilyDescView;
    public final ImageView headView;
    public final LinearLayout anchorDataLayout;
    public final LinearLayout anchorGiftLayout;
    public final LinearLayout commonProblemLayout;
    public final LinearLayout familyIncomeLayout;
    public final LinearLayout familyLevelLayout;
    public final LinearLayout memberManageLayout;
    public final LinearLayout statisticsInfoLayout;
    /** open_anchor_progress1: track of the opened-anchors bar. */
    public final View effectiveBar;
    /** open_anchor_progress2: anchors opened, drawn over the track. */
    public final View viewProgress;
    public final TextView anchorNumberText;
    public final TextView declarationView;
    public final TextView familyLevelView;
    public final TextView idView;
    /** tv_income_level: level the income target leads to. */
    public final TextView nextLevelText;
    /** tv_income_num: income of the month against its target. */
    public final TextView incomeText;
    public final TextView nameView;
    /** tv_open_anchor_level: level the opened-anchors target leads to. */
    public final TextView nextLevelLabel;
    /** tv_open_anchor_num: anchors opened this month against the target. */
    public final TextView effectiveText;
    public final TextView presidentView;
    public final TextView timeView;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;

    public FamilyLayoutBinding(LinearLayout rootView, FamilyBannerLayout banner, View incomeBar, View incomeProgress,
                               ImageView editFamilyDescView, ImageView headView, LinearLayout anchorDataLayout,
                               LinearLayout anchorGiftLayout, LinearLayout commonProblemLayout,
                               LinearLayout familyIncomeLayout, LinearLayout familyLevelLayout,
                               LinearLayout memberManageLayout, LinearLayout statisticsInfoLayout, View effectiveBar,
                               View viewProgress, TextView anchorNumberText, TextView declarationView,
                               TextView familyLevelView, TextView idView, TextView nextLevelText, TextView incomeText,
                               TextView nameView, TextView nextLevelLabel, TextView effectiveText,
                               TextView presidentView, TextView timeView, View line1, View line2, View line3,
                               View line4) {
        this.rootView = rootView;
        this.banner = banner;
        this.incomeBar = incomeBar;
        this.incomeProgress = incomeProgress;
        this.editFamilyDescView = editFamilyDescView;
        this.headView = headView;
        this.anchorDataLayout = anchorDataLayout;
        this.anchorGiftLayout = anchorGiftLayout;
        this.commonProblemLayout = commonProblemLayout;
        this.familyIncomeLayout = familyIncomeLayout;
        this.familyLevelLayout = familyLevelLayout;
        this.memberManageLayout = memberManageLayout;
        this.statisticsInfoLayout = statisticsInfoLayout;
        this.effectiveBar = effectiveBar;
        this.viewProgress = viewProgress;
        this.anchorNumberText = anchorNumberText;
        this.declarationView = declarationView;
        this.familyLevelView = familyLevelView;
        this.idView = idView;
        this.nextLevelText = nextLevelText;
        this.incomeText = incomeText;
        this.nameView = nameView;
        this.nextLevelLabel = nextLevelLabel;
        this.effectiveText = effectiveText;
        this.presidentView = presidentView;
        this.timeView = timeView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
