package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.map.MultiHolder;

/**
 * One binding class covers six layouts, and variant records which constructor ran. The same field
 * holds a different view type in each variant, so check variant before casting a field to anything
 * narrower than View.
 */
public final class ContentLayoutBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout root;
    public final View firstInput;
    public final TextView secondInput;
    public final View primaryField;
    public final View secondaryField;
    public final View bodyLayout;
    public final View icon;
    public final View headerLayout;
    public final View contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View startAction;
    public final View endAction;

    public ContentLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // In variant 5 every slot holds a LinearLayout or a TextView. All thirteen views are
        // stored.
        this.variant = 5;
        this.root = linearLayout;
        this.headerLayout = linearLayout2;
        this.contentLayout = linearLayout3;
        this.primaryField = linearLayout4;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.secondaryField = textView3;
        this.bodyLayout = textView4;
        this.firstInput = textView5;
        this.secondInput = textView6;
        this.icon = textView7;
        this.startAction = textView8;
        this.endAction = textView9;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Every variant returns root except 3. Variant 3 keeps its ConstraintLayout root in
        // bodyLayout, and root holds a LinearLayout inside it.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return (ConstraintLayout) this.bodyLayout;
            case 4:
                return this.root;
            default:
                return this.root;
        }
    }

    public ContentLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // The root ConstraintLayout goes into bodyLayout, not root, and getRoot depends on that.
        this.variant = 3;
        this.bodyLayout = constraintLayout;
        this.icon = imageView;
        this.root = linearLayout;
        this.headerLayout = view;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contentLayout = textView3;
        this.primaryField = textView4;
        this.secondaryField = textView5;
        this.firstInput = textView6;
        this.secondInput = textView7;
        this.startAction = textView8;
        this.endAction = textView9;
    }

    public ContentLayoutBinding(LinearLayout linearLayout, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, MultiHolder multiHolder, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // The MultiHolder argument is not stored. In this variant bodyLayout, primaryField and
        // secondaryField hold EditTexts.
        this.variant = 2;
        this.root = linearLayout;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.primaryField = editText3;
        this.secondaryField = editText4;
        this.bodyLayout = editText5;
        this.icon = imageView;
        this.headerLayout = linearLayout2;
        this.contentLayout = linearLayout3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.startAction = textView3;
        this.endAction = textView4;
    }

    public ContentLayoutBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, EditText editText, EditText editText2, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView, TextView textView2) {
        // In variant 0 bodyLayout is a ConstraintLayout, and startAction and endAction are
        // ImageViews rather than TextViews.
        this.variant = 0;
        this.root = linearLayout;
        this.bodyLayout = constraintLayout;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.icon = imageView;
        this.startAction = imageView2;
        this.endAction = imageView3;
        this.headerLayout = linearLayout2;
        this.contentLayout = linearLayout3;
        this.primaryField = linearLayout4;
        this.secondaryField = linearLayout5;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public ContentLayoutBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // In variant 1 primaryField holds the ProgressBar, secondaryField the RecyclerView and
        // bodyLayout the SwipeRefreshLayout.
        this.variant = 1;
        this.root = linearLayout;
        this.icon = imageView;
        this.headerLayout = linearLayout2;
        this.contentLayout = linearLayout3;
        this.primaryField = progressBar;
        this.secondaryField = recyclerView;
        this.bodyLayout = swipeRefreshLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.firstInput = textView3;
        this.secondInput = textView4;
        this.startAction = textView5;
        this.endAction = textView6;
    }

    public ContentLayoutBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        // Only 13 of the 21 views are kept. linearLayout2 to linearLayout4 and textView4 to
        // textView8 are not stored. Here endAction is an ImageView.
        this.variant = 4;
        this.root = linearLayout;
        this.bodyLayout = constraintLayout;
        this.headerLayout = constraintLayout2;
        this.contentLayout = constraintLayout3;
        this.icon = imageView;
        this.startAction = imageView2;
        this.endAction = imageView3;
        this.primaryField = imageView4;
        this.secondaryField = imageView5;
        this.firstInput = imageView6;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.secondInput = textView3;
    }
}
