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

/**
 * Three layouts share these fields, and the field names do not match the view types. In variant 1
 * every field except rootLayout holds a TextView. Check variant before casting any field.
 */
public final class DetailLayoutBinding implements ViewBinding {
    public final int variant;
    public final View frameRoot;
    public final View imageOne;
    public final View imageTwo;
    public final View imageThree;
    public final View imageFour;
    public final View imageFive;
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

    public DetailLayoutBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // linearLayout3 is not stored. frameRoot and imageTwo to imageFour hold LinearLayouts.
        // imageFive, tabView and pagerView hold TextViews.
        this.variant = 0;
        this.rootLayout = linearLayout;
        this.imageOne = imageView;
        this.layoutOne = linearLayout2;
        this.layoutTwo = linearLayout4;
        this.frameRoot = linearLayout5;
        this.imageTwo = linearLayout6;
        this.imageThree = linearLayout7;
        this.imageFour = linearLayout8;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.imageFive = textView7;
        this.tabView = textView8;
        this.pagerView = textView9;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Variants 0 and 1 return rootLayout. Any other value, including 2, returns frameRoot cast
        // to FrameLayout. In variant 2 rootLayout is an inner LinearLayout.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootLayout;
            case 1:
                return (ConstraintLayout) this.rootLayout;
            default:
                return (FrameLayout) this.frameRoot;
        }
    }

    public DetailLayoutBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TabLayout tabLayout, ViewPager2 viewPager2) {
        // This is the only variant where the view types match the field names. The root is the
        // FrameLayout in frameRoot.
        this.variant = 2;
        this.frameRoot = frameLayout;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
        this.rootLayout = linearLayout;
        this.layoutOne = linearLayout2;
        this.layoutTwo = linearLayout3;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.tabView = tabLayout;
        this.pagerView = viewPager2;
    }

    public DetailLayoutBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16) {
        // rootLayout is a ConstraintLayout. The sixteen TextViews fill every other slot, and
        // imageOne gets the last one.
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.imageFive = textView7;
        this.tabView = textView8;
        this.pagerView = textView9;
        this.layoutOne = textView10;
        this.layoutTwo = textView11;
        this.frameRoot = textView12;
        this.imageTwo = textView13;
        this.imageThree = textView14;
        this.imageFour = textView15;
        this.imageOne = textView16;
    }
}
