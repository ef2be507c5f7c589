/*
 * Builds one of two dialogs, picked by the mode the constructor sets. The no-argument constructor
 * gives mode 0, a bottom sheet asking the user to sign a labor contract, whose buttons use
 * ContractClickListener. The two-argument constructor gives mode 1, a centered tip naming an
 * account, whose buttons use SignTipClickListener. onCreateView and onStart both branch on mode,
 * so the layout, the listeners and the window settings match. The Object fields are cast where
 * they are used, so their runtime types must suit the mode.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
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

public final class SignTipDialogFragment extends DialogFragment {
    // 0: labor contract sign tip, 1: switch account tip
    public final int mode;
    /**
     * Mode 1 stores the account name here; onCreateView casts it to String and formats it into
     * switch_account_tip.
     */
    public Object firstValue;
    /**
     * Mode 1 stores an ActionCallback here, while ContractClickListener casts this field to
     * ActionDispatcher. In mode 0 it must therefore be null or an ActionDispatcher set after
     * construction.
     */
    public Object menuActions;
    /**
     * The activity showing the mode 0 tip (the withdraw screen); its fragment manager shows it.
     */
    public Object activity;

    /**
     * The system also uses this constructor to re-create the fragment, so a re-created copy is
     * always mode 0 with null fields.
     */
    public SignTipDialogFragment() {
        this.mode = 0;
    }

    public SignTipDialogFragment(String accountName, ActionCallback optionListener) {
        this.mode = 1;
        this.firstValue = accountName;
        this.menuActions = optionListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        // Only mode 0 takes the first branch; every other mode, in practice 1, takes the switch
        // account branch.
        switch (this.mode) {
            case 0:
                View view = layoutInflater.inflate(R.layout.dialog_labor_sign, (ViewGroup) null
                        ,false);
                // i keeps the ID of the last lookup so the exception can name the missing view.
                int i = R.id.btn_cancel;
                TextView cancelText = (TextView) ViewBindings.findChildViewById(view, i);
                if (cancelText != null) {
                    i = R.id.btn_go_sign_contract;
                    TextView goSignText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (goSignText != null) {
                        i = R.id.tv_title;
                        // The title is only checked for presence; this code never sets its text.
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            LinearLayout signRoot = (LinearLayout) view;
                            cancelText.setOnClickListener(new ContractClickListener(this, 0));
                            goSignText.setOnClickListener(new ContractClickListener(this, 1));
                            return signRoot;
                        }
                    }
                }
                // Reached only when a lookup in the mode 0 layout returned null.
                throw new NullPointerException("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(i)));
            default:
                View switchView =
                        layoutInflater.inflate(R.layout.dialog_switch_account_tip, (ViewGroup) null,
                                false);
                int switchId = R.id.dialog_cancel;
                TextView switchCancelText = (TextView) ViewBindings.findChildViewById(switchView, switchId);
                if (switchCancelText != null) {
                    switchId = R.id.dialog_sure;
                    TextView sureText = (TextView) ViewBindings.findChildViewById(switchView, switchId);
                    if (sureText != null) {
                        switchId = R.id.tv_content;
                        TextView contentText = (TextView) ViewBindings.findChildViewById(switchView, switchId);
                        if (contentText != null) {
                            LinearLayout switchRoot = (LinearLayout) switchView;
                            // The account name is the one format argument passed to
                            // switch_account_tip.
                            String nameText = String.format(getString(R.string.switch_account_tip),
                                    (String) this.firstValue);
                            contentText.setText(nameText);
                            // Confirm passes type 0 and cancel type 1, the reverse of the mode 0
                            // buttons, where cancel is 0.
                            sureText.setOnClickListener(new SignTipClickListener(this, 0));
                            switchCancelText.setOnClickListener(new SignTipClickListener(this, 1));
                            return switchRoot;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: "
                                .concat(switchView.getResources().getResourceName(switchId)));
        }
    }

    @Override
    public void onStart() {
        Window window;
        // Mode 1, below, uses 80% of the display width, centered, and turns off cancelling by back
        // press and outside touch.
        int i = this.mode;
        // Mode 0 uses full width, wrap height and bottom gravity with a top-rounded background.
        // It stays cancelable.
        if (i == 0) {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null && (window = dialog.getWindow()) != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) requireContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
                return;
            }
        } else {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window tipWindow = dialog.getWindow();
                if (tipWindow != null) {
                    WindowManager windowManager =
                            (WindowManager) requireContext().getSystemService("window");
                    DisplayMetrics tipMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(tipMetrics);
                    // 80% of the display width, truncated: a 1080 px display gives 864 px.
                    int width = (int) (tipMetrics.widthPixels * 0.8);
                    WindowManager.LayoutParams tipAttributes = tipWindow.getAttributes();
                    tipAttributes.width = width;
                    tipAttributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tipAttributes.gravity = Gravity.CENTER;
                    tipWindow.setAttributes(tipAttributes);
                    tipWindow.setBackgroundDrawableResource(R.drawable.dialog_white_round);
                }
                // Unlike mode 0, the switch tip cannot be closed by back press or outside touch,
                // so it closes through its buttons' handlers.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }
}
