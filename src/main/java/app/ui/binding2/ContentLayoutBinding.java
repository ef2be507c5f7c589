/*
 * Holds the views of one of six inflated layouts in a shared set of generic fields, with variant
 * recording which constructor filled them. Each constructor assigns its own views to the fields in
 * its own order. A field's view type and meaning therefore depend on the variant, and callers must
 * know the variant before casting a field. getRoot maps the variant to the field that holds the
 * layout's root: bodyLayout for variant 3 and root for all the others.
 */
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

public final class ContentLayoutBinding implements ViewBinding {
    /**
     * Set only by the constructors, to 0, 1, 2, 3, 4 or 5. getRoot switches on it.
     */
    public final int variant;
    public final LinearLayout root;
    /**
     * These twelve fields have no fixed meaning. For example, firstInput is an EditText in
     * variants 0 and 2, a TextView in 1, 3 and 5, and an ImageView in 4.
     */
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

    /**
     * Variant 5 stores four LinearLayouts and nine TextViews, so icon, startAction and endAction
     * hold TextViews here. getRoot reaches it through the default case.
     */
    public ContentLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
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
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                // In variant 3, root holds privilege9Layout, so the real ConstraintLayout root is
                // kept in bodyLayout. The cast is valid only in this case.
                return (ConstraintLayout) this.bodyLayout;
            case 4:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Variant 3 is the only one whose outer layout does not go into root. That is why getRoot has
     * a separate case for it.
     */
    public ContentLayoutBinding(ConstraintLayout rootLayout, ImageView backButton, LinearLayout privilege9Layout, View statusBarSpace, TextView ad1Text, TextView ad2Text, TextView buyNowText, TextView tab1Text, TextView tab2Text, TextView tab3Text, TextView tab4Text, TextView tab5Text, TextView tab6Text) {
        this.variant = 3;
        this.bodyLayout = rootLayout;
        this.icon = backButton;
        this.root = privilege9Layout;
        this.headerLayout = statusBarSpace;
        this.titleText = ad1Text;
        this.subtitleText = ad2Text;
        this.contentLayout = buyNowText;
        this.primaryField = tab1Text;
        this.secondaryField = tab2Text;
        this.firstInput = tab3Text;
        this.secondInput = tab4Text;
        this.startAction = tab5Text;
        this.endAction = tab6Text;
    }

    /**
     * Variant 2 keeps five EditTexts, in firstInput, secondInput, primaryField, secondaryField and
     * bodyLayout. headerLayout and contentLayout hold the two LinearLayouts.
     */
    public ContentLayoutBinding(LinearLayout rootLayout, EditText newPwdEdit, EditText newPwdAgainEdit, EditText oldPwdEdit, EditText resetCodeEdit, EditText resetNewPwdEdit, MultiHolder multiHolder, ImageView showPwdView, LinearLayout changePwdLayout, LinearLayout resetPwdLayout, TextView currentPhoneView, TextView forgotPwdView, TextView getCodeView, TextView sureExchangeView) {
        this.variant = 2;
        this.root = rootLayout;
        this.firstInput = newPwdEdit;
        this.secondInput = newPwdAgainEdit;
        this.primaryField = oldPwdEdit;
        this.secondaryField = resetCodeEdit;
        this.bodyLayout = resetNewPwdEdit;
        this.icon = showPwdView;
        this.headerLayout = changePwdLayout;
        this.contentLayout = resetPwdLayout;
        this.titleText = currentPhoneView;
        this.subtitleText = forgotPwdView;
        this.startAction = getCodeView;
        this.endAction = sureExchangeView;
    }

    /**
     * Variant 0 also puts a ConstraintLayout into bodyLayout. getRoot still returns root here,
     * because only variant 3 reads bodyLayout.
     */
    public ContentLayoutBinding(LinearLayout rootLayout, ConstraintLayout uploadAvatarLayout, EditText idCardNumEdit, EditText realNameEdit, ImageView agreeView, ImageView stepView, ImageView uploadAvatarView, LinearLayout agreementLayout, LinearLayout step1Layout, LinearLayout step2Layout, LinearLayout step3Layout, TextView agreementText, TextView submitText) {
        this.variant = 0;
        this.root = rootLayout;
        this.bodyLayout = uploadAvatarLayout;
        this.firstInput = idCardNumEdit;
        this.secondInput = realNameEdit;
        this.icon = agreeView;
        this.startAction = stepView;
        this.endAction = uploadAvatarView;
        this.headerLayout = agreementLayout;
        this.contentLayout = step1Layout;
        this.primaryField = step2Layout;
        this.secondaryField = step3Layout;
        this.titleText = agreementText;
        this.subtitleText = submitText;
    }

    /**
     * In variant 1, primaryField holds the ProgressBar, secondaryField the RecyclerView and
     * bodyLayout the SwipeRefreshLayout.
     */
    public ContentLayoutBinding(LinearLayout rootLayout, ImageView headView, LinearLayout noDataLayout, LinearLayout statisticsLayout, ProgressBar loadMoreBar, RecyclerView giftView, SwipeRefreshLayout swipeRefreshLayout, TextView nameView, TextView title1View, TextView title4View, TextView title5View, TextView totalFlowerView, TextView totalIncomeView) {
        this.variant = 1;
        this.root = rootLayout;
        this.icon = headView;
        this.headerLayout = noDataLayout;
        this.contentLayout = statisticsLayout;
        this.primaryField = loadMoreBar;
        this.secondaryField = giftView;
        this.bodyLayout = swipeRefreshLayout;
        this.titleText = nameView;
        this.subtitleText = title1View;
        this.firstInput = title4View;
        this.secondInput = title5View;
        this.startAction = totalFlowerView;
        this.endAction = totalIncomeView;
    }

    public ContentLayoutBinding(LinearLayout rootLayout, ConstraintLayout buyType1Layout, ConstraintLayout buyType2Layout, ConstraintLayout buyType3Layout, ImageView checked1Image, ImageView checked2Image, ImageView checked3Image, ImageView tick1Image, ImageView tick2Image, ImageView tick3Image, LinearLayout payWay1Layout, LinearLayout payWay2Layout, LinearLayout payWay3Layout, TextView price1Text, TextView price2Text, TextView price3Text, TextView sureBuyText, TextView titleText, TextView validUntil1Text, TextView validUntil2Text, TextView validUntil3Text) {
        // Only 13 of the 21 views are kept. payWay1Layout to payWay3Layout and sureBuyText to
        // validUntil3Text are not stored. Here endAction is an ImageView.
        this.variant = 4;
        this.root = rootLayout;
        this.bodyLayout = buyType1Layout;
        this.headerLayout = buyType2Layout;
        this.contentLayout = buyType3Layout;
        this.icon = checked1Image;
        this.startAction = checked2Image;
        this.endAction = checked3Image;
        this.primaryField = tick1Image;
        this.secondaryField = tick2Image;
        this.firstInput = tick3Image;
        this.titleText = price1Text;
        this.subtitleText = price2Text;
        this.secondInput = price3Text;
    }
}
