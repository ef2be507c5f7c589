package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

/**
 * Bottom dialog for picking a pay account type. The first row means type 2, the second type 1 and
 * the third type 3, so row order doesn't follow the numeric codes.
 */
public final class AccountTypeDialogFragment extends DialogFragment {
    /**
     * Starts as the value passed in and is overwritten by AccountTypeClickListener on each pick.
     */
    public int selectedType;

    public final AppCompatActivity activity;
    public final androidx.navigation.ui.MultiDialogCallback navigator;

    public AccountTypeDialogFragment(AppCompatActivity appCompatActivity, int i,
                                     androidx.navigation.ui.MultiDialogCallback dVar) {
        this.activity = appCompatActivity;
        this.navigator = dVar;
        this.selectedType = i;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        View inflate =
                layoutInflater.inflate(R.layout.dialog_choose_account_type, (ViewGroup) null
                        ,false);
        // i tracks the ID being looked up, so the exception at the end names the first missing
        // view.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.iv_pay_account_check_mark1;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView2 != null) {
                i = R.id.iv_pay_account_check_mark2;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView3 != null) {
                    i = R.id.iv_pay_account_check_mark3;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView4 != null) {
                        i = R.id.ll_pay_account_type_item1;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (linearLayout != null) {
                            i = R.id.ll_pay_account_type_item2;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                            if (linearLayout2 != null) {
                                i = R.id.ll_pay_account_type_item3;
                                LinearLayout linearLayout3 =
                                        (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                if (linearLayout3 != null) {
                                    LinearLayout compo = (LinearLayout) inflate;
                                    AppBindingHolder holder = new AppBindingHolder(compo, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3);
                                    // Only the current type's mark is set here; the others keep
                                    // the layout's drawable. A value other than 1, 2 or 3 leaves
                                    // no mark set.
                                    int i2 = this.selectedType;
                                    if (i2 == 2) {
                                        imageView2.setImageDrawable(ContextCompat.getDrawable(this.activity, R.mipmap.ic_checked4));
                                    } else if (i2 == 1) {
                                        imageView3.setImageDrawable(ContextCompat.getDrawable(this.activity, R.mipmap.ic_checked4));
                                    } else if (i2 == 3) {
                                        imageView4.setImageDrawable(ContextCompat.getDrawable(this.activity, R.mipmap.ic_checked4));
                                    }
                                    // Listener types 0, 1 and 2 map to account types 2, 1 and 3,
                                    // matching the mark order above.
                                    linearLayout.setOnClickListener(new AccountTypeClickListener(this, holder, 0));
                                    linearLayout2.setOnClickListener(new AccountTypeClickListener(this, holder, 1));
                                    linearLayout3.setOnClickListener(new AccountTypeClickListener(this, holder, 2));
                                    // The close icon uses a separate handler, while the rows
                                    // dismiss through AccountTypeClickListener.
                                    imageView.setOnClickListener(new androidx.navigation.ScreenClickListener(23, this));
                                    return compo;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                        .concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onStart() {
        // Full width (-1), wrap height (-2) and bottom gravity (80) with a top-rounded background.
        // Nothing here disables cancel by back press or outside touch.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -2;
                attributes.gravity = 80;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
            }
        }
    }
}
