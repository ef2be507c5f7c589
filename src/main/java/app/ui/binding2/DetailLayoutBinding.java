/*
 * Holds the views of one of three inflated layouts in shared generic fields, with variant telling
 * which constructor ran. Variant 0 is rooted in a LinearLayout and variant 1 in a
 * ConstraintLayout, and both keep that root in rootLayout. Variant 2 is rooted in a FrameLayout
 * kept in frameRoot. Every other field takes a different view type per variant, so getRoot, and
 * any caller that casts a field, must go by the variant.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class DetailLayoutBinding implements ViewBinding {
    /**
     * 0, 1 or 2, fixed by the constructor. getRoot casts the root field to match.
     */
    public final int variant;
    public final View frameRoot;
    public final View imageOne;
    public final View imageTwo;
    public final View imageThree;
    public final View imageFour;
    public final View imageFive;
    /**
     * Typed as ViewGroup so it can hold the LinearLayout root of variant 0 or the ConstraintLayout
     * root of variant 1. In variant 2 it holds bottomLayout instead.
     */
    public final ViewGroup rootLayout;
    public final View layoutOne;
    public final View layoutTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final View tabView;
    public final View pagerView;

    /**
     * Variant 0 stores its root LinearLayout in rootLayout, which getRoot returns.
     */
    public DetailLayoutBinding(LinearLayout rootLayout, ImageView avatarImage, LinearLayout birthdayLayout, LinearLayout chooseAvatarLayout, LinearLayout genderLayout, LinearLayout industryLayout, LinearLayout locationCityLayout, LinearLayout nickNameLayout, LinearLayout signatureLayout, TextView avatarTipsText, TextView birthdayText, TextView industryText, TextView locationCityText, TextView nickNameText, TextView saveExchangeText, TextView sexText, TextView signatureText, TextView updateLocalServerText) {
        // chooseAvatarLayout is not stored. frameRoot and imageTwo to imageFour hold LinearLayouts.
        // imageFive, tabView and pagerView hold TextViews.
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.imageOne = avatarImage;
        this.layoutOne = birthdayLayout;
        this.layoutTwo = genderLayout;
        this.frameRoot = industryLayout;
        this.imageTwo = locationCityLayout;
        this.imageThree = nickNameLayout;
        this.imageFour = signatureLayout;
        this.textOne = avatarTipsText;
        this.textTwo = birthdayText;
        this.textThree = industryText;
        this.textFour = locationCityText;
        this.textFive = nickNameText;
        this.textSix = saveExchangeText;
        this.imageFive = sexText;
        this.tabView = signatureText;
        this.pagerView = updateLocalServerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                // Each cast matches the view type that the variant's constructor stored in the
                // field.
                return (LinearLayout) this.rootLayout;
            case 1:
                return (ConstraintLayout) this.rootLayout;
            default:
                // Variant 2 and any other value land here. In variant 2, frameRoot holds the
                // FrameLayout root, because rootLayout holds bottomLayout.
                return (FrameLayout) this.frameRoot;
        }
    }

    /**
     * Variant 2 is the only one whose tabView and pagerView hold a TabLayout and a ViewPager2. In
     * the other variants they hold TextViews.
     */
    public DetailLayoutBinding(FrameLayout rootLayout, ImageView userAvatarBackground, ImageView followImage, ImageView genderImage, ImageView highQualityAnchorImage, ImageView officialAnchorImage, LinearLayout bottomLayout, LinearLayout followButton, LinearLayout sendMessageButton, TextView fansNumberText, TextView followNumberText, TextView followText, TextView locationCityText, TextView nickNameText, TextView signatureText, TabLayout tabLayout, ViewPager2 viewPager) {
        this.variant = 2;
        this.frameRoot = rootLayout;
        this.imageOne = userAvatarBackground;
        this.imageTwo = followImage;
        this.imageThree = genderImage;
        this.imageFour = highQualityAnchorImage;
        this.imageFive = officialAnchorImage;
        this.rootLayout = bottomLayout;
        this.layoutOne = followButton;
        this.layoutTwo = sendMessageButton;
        this.textOne = fansNumberText;
        this.textTwo = followNumberText;
        this.textThree = followText;
        this.textFour = locationCityText;
        this.textFive = nickNameText;
        this.textSix = signatureText;
        this.tabView = tabLayout;
        this.pagerView = viewPager;
    }

    /**
     * Apart from the root, variant 1 has only TextViews, sixteen of them, which fill every other
     * field, including the image and layout ones.
     */
    public DetailLayoutBinding(ConstraintLayout rootLayout, TextView content1Text, TextView content2Text, TextView content3Text, TextView content4Text, TextView currentLevelText, TextView diamondNumText, TextView exchangeGoldCoinText, TextView lastMonthText, TextView monthText, TextView monthIncomeText, TextView monthNumberText, TextView rankingText, TextView todayText, TextView walletDetailsText, TextView withdrawalText, TextView yesterdayText) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.textOne = content1Text;
        this.textTwo = content2Text;
        this.textThree = content3Text;
        this.textFour = content4Text;
        this.textFive = currentLevelText;
        this.textSix = diamondNumText;
        this.imageFive = exchangeGoldCoinText;
        this.tabView = lastMonthText;
        this.pagerView = monthText;
        this.layoutOne = monthIncomeText;
        this.layoutTwo = monthNumberText;
        this.frameRoot = rankingText;
        this.imageTwo = todayText;
        this.imageThree = walletDetailsText;
        this.imageFour = withdrawalText;
        this.imageOne = yesterdayText;
    }
}
