/*
 * Shows a bottom sheet in which the user picks one of three account types for an add-account form.
 * The opener passes its activity, the current type code and a navigator object. onCreateView looks
 * up the seven views the layout needs, checks the row for the current code and gives each row an
 * AccountTypeClickListener, which later reads the same activity and navigator. onStart then
 * stretches the window to full width at the bottom of the screen.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.ui.AppBindingHolder;

import com.cynoria.user.R;

public final class AccountTypeDialogFragment extends DialogFragment {
    /**
     * Current type code: 2, 1 and 3 mark the first, second and third row; any other value sets no
     * check mark. The row listeners overwrite it before dismissing.
     */
    public int selectedType;

    /**
     * Context for loading the check mark drawables here and in AccountTypeClickListener; it is
     * null in a copy made by the no-argument constructor.
     */
    public final AppCompatActivity activity;
    /**
     * AccountTypeClickListener casts its target to AddPayAccountDialog and its views to
     * OfflineMapBinding, so the opener must supply both kinds.
     */
    public final androidx.navigation.ui.MultiDialogCallback navigator;

    public AccountTypeDialogFragment(AppCompatActivity activity, int selectedType,
                                     androidx.navigation.ui.MultiDialogCallback navigator) {
        this.activity = activity;
        this.navigator = navigator;
        this.selectedType = selectedType;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public AccountTypeDialogFragment() {
        this(null, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy re-created by the system has lost the activity and the callback it was opened with.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        // Inflated without a parent, so the root's own layout size attributes are not applied; the
        // window size is set in onStart instead.
        View inflate =
                layoutInflater.inflate(R.layout.dialog_choose_account_type, (ViewGroup) null
                        ,false);
        // i always holds the ID of the last lookup, so when a lookup returns null the exception
        // below names exactly that view.
        int i = R.id.iv_close;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (closeIcon != null) {
            i = R.id.iv_pay_account_check_mark1;
            ImageView checkMark1 = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (checkMark1 != null) {
                i = R.id.iv_pay_account_check_mark2;
                ImageView checkMark2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (checkMark2 != null) {
                    i = R.id.iv_pay_account_check_mark3;
                    ImageView checkMark3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (checkMark3 != null) {
                        i = R.id.ll_pay_account_type_item1;
                        LinearLayout typeItem1 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (typeItem1 != null) {
                            i = R.id.ll_pay_account_type_item2;
                            LinearLayout typeItem2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                            if (typeItem2 != null) {
                                i = R.id.ll_pay_account_type_item3;
                                LinearLayout typeItem3 =
                                        (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                if (typeItem3 != null) {
                                    // The layout's root must itself be a LinearLayout for this
                                    // cast.
                                    LinearLayout compo = (LinearLayout) inflate;
                                    AppBindingHolder holder = new AppBindingHolder(compo, closeIcon, checkMark1, checkMark2, checkMark3, typeItem1, typeItem2, typeItem3);
                                    // Only the current code's check mark is set here; the others
                                    // keep the image the layout gives them. For example, a code of
                                    // 1 checks the second row.
                                    int selectedType = this.selectedType;
                                    if (selectedType == 2) {
                                        checkMark1.setImageDrawable(ContextCompat.getDrawable(this.activity, R.mipmap.ic_checked4));
                                    } else if (selectedType == 1) {
                                        checkMark2.setImageDrawable(ContextCompat.getDrawable(this.activity, R.mipmap.ic_checked4));
                                    } else if (selectedType == 3) {
                                        checkMark3.setImageDrawable(ContextCompat.getDrawable(this.activity, R.mipmap.ic_checked4));
                                    }
                                    // Rows pass indexes 0, 1 and 2, which the listener turns into
                                    // codes 2, 1 and 3. This is the same row-to-code pairing used
                                    // above, so reopening with the stored code checks the row last
                                    // picked.
                                    typeItem1.setOnClickListener(new AccountTypeClickListener(this, holder, 0));
                                    typeItem2.setOnClickListener(new AccountTypeClickListener(this, holder, 1));
                                    typeItem3.setOnClickListener(new AccountTypeClickListener(this, holder, 2));
                                    closeIcon.setOnClickListener(new androidx.navigation.ScreenClickListener(23, this));
                                    return compo;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; getResourceName turns the ID
        // left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                        .concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onStart() {
        // Full width, wrap height and bottom gravity with a top-rounded background.
        // Nothing here disables cancel by back press or outside touch.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
            }
        }
    }
}
