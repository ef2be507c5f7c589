package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.map.ActionCallback;

import com.cynoria.user.R;

/**
 * One class serves two layouts, chosen by mode. The no-arg constructor gives the bottom labor-sign
 * tip. The (String, ActionCallback) constructor gives the centered switch-account tip.
 */
public final class SignTipDialogFragment extends DialogFragment {
    // 0: labor contract sign tip, 1: switch account tip
    public final int mode;
    /**
     * Set only in mode 1. It is cast to String and formatted into R.string.switch_account_tip.
     */
    public Object firstValue;
    /**
     * Set only by the mode 1 constructor. ContractClickListener reads it as an ActionDispatcher,
     * and while it stays null those buttons skip their activity steps.
     */
    public Object menuActions;
    /**
     * The activity showing the mode 0 tip (the withdraw screen); its fragment manager shows it.
     */
    public Object activity;

    public SignTipDialogFragment() {
        this.mode = 0;
    }

    public SignTipDialogFragment(String str, ActionCallback optionListener) {
        this.mode = 1;
        this.firstValue = str;
        this.menuActions = optionListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        switch (this.mode) {
            case 0:
                View inflate = layoutInflater.inflate(R.layout.dialog_labor_sign, (ViewGroup) null
                        ,false);
                // i tracks the view being looked up so the exception names the missing one.
                // tv_title is checked for presence but never used.
                int i = R.id.btn_cancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.btn_go_sign_contract;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView2 != null) {
                        i = R.id.tv_title;
                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                            // The cast requires the layout root to be a LinearLayout.
                            LinearLayout inviteCodeEsc = (LinearLayout) inflate;
                            textView.setOnClickListener(new ContractClickListener(this, 0));
                            textView2.setOnClickListener(new ContractClickListener(this, 1));
                            return inviteCodeEsc;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: "
                                .concat(inflate.getResources().getResourceName(i)));
            default:
                View inflate2 =
                        layoutInflater.inflate(R.layout.dialog_switch_account_tip, (ViewGroup) null,
                                false);
                int i2 = R.id.dialog_cancel;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, i2);
                if (textView3 != null) {
                    i2 = R.id.dialog_sure;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, i2);
                    if (textView4 != null) {
                        i2 = R.id.tv_content;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, i2);
                        if (textView5 != null) {
                            LinearLayout activityWebView = (LinearLayout) inflate2;
                            String nameText = String.format(getString(R.string.switch_account_tip),
                                    (String) this.firstValue);
                            textView5.setText(nameText);
                            // Here the sure button gets type 0 and cancel gets type 1.
                            textView4.setOnClickListener(new SignTipClickListener(this, 0));
                            textView3.setOnClickListener(new SignTipClickListener(this, 1));
                            return activityWebView;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: "
                                .concat(inflate2.getResources().getResourceName(i2)));
        }
    }

    @Override
    public void onStart() {
        Window window;
        int i = this.mode;
        // Mode 0 uses full width (-1 is MATCH_PARENT), wrap height and gravity 80 (BOTTOM) with a
        // top-rounded background. It stays cancelable.
        if (i == 0) {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null && (window = dialog.getWindow()) != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) requireContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -2;
                attributes.gravity = 80;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
                return;
            }
        } else {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    WindowManager windowManager =
                            (WindowManager) requireContext().getSystemService("window");
                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics2);
                    int i2 = (int) (displayMetrics2.widthPixels * 0.8);
                    WindowManager.LayoutParams attributes2 = window2.getAttributes();
                    attributes2.width = i2;
                    attributes2.height = -2;
                    attributes2.gravity = 17;
                    window2.setAttributes(attributes2);
                    window2.setBackgroundDrawableResource(R.drawable.dialog_white_round);
                }
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }
}
