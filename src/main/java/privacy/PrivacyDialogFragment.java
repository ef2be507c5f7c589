/*
 * Shows a privacy consent dialog with agree and disagree buttons, plus a notice whose bracketed
 * titles are clickable. onCreateView binds the layout and wires each button to a
 * PrivacyDialogClickListener, which reads the listener field set by the host. onStart sizes the
 * window and blocks cancelling, so the dialog closes only through one of the buttons.
 */
package privacy;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.map.DeviceVerifier;
import app.media.SpanConfig;

import com.cynoria.lvapp.R;
import com.cynoria.user.activity.MultiActionListener;

import app.fancynumber.FancyNumberChooseViews;

import util.AgreementTextHelper;

public class PrivacyDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView; holds the root view and the three text views.
     */
    public FancyNumberChooseViews binding;
    /**
     * Receives the user's choice. When it is left null, both buttons only dismiss the dialog.
     */
    public DeviceVerifier listener;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_privacy_hint, container, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // was missing.
        int i = R.id.tv_agree;
        TextView agreeText = (TextView) ViewBindings.findChildViewById(root, i);
        if (agreeText != null) {
            i = R.id.tv_disagree;
            TextView disagreeText = (TextView) ViewBindings.findChildViewById(root, i);
            if (disagreeText != null) {
                i = R.id.tv_privacy_explain;
                TextView explainText = (TextView) ViewBindings.findChildViewById(root, i);
                if (explainText != null) {
                    this.binding = new FancyNumberChooseViews((LinearLayout)root, agreeText, disagreeText, explainText);
                    // Codes 0 and 1 select the agree and disagree branches in
                    // PrivacyDialogClickListener.
                    agreeText.setOnClickListener(new PrivacyDialogClickListener(this, 0));
                    this.binding.tvDisagree.setOnClickListener(new PrivacyDialogClickListener(this, 1));
                    // Turns each of the three bracketed titles in the privacy_explain string into
                    // a clickable span of the same color. Taps go to a MultiActionListener built
                    // around this fragment.
                    AgreementTextHelper.setClickableText(this.binding.tvPrivacyExplain, getString(R.string.privacy_explain), new MultiActionListener(12, this), new SpanConfig("《隐私政策》", ContextCompat.getColor(requireContext(), com.cynoria.user.R.color.color_0A69F9)), new SpanConfig("《用户服务协议》", ContextCompat.getColor(requireContext(), com.cynoria.user.R.color.color_0A69F9)), new SpanConfig("《第三方共享清单》", ContextCompat.getColor(requireContext(), com.cynoria.user.R.color.color_0A69F9)));
                    return this.binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            WindowManager windowManager = (WindowManager) requireContext().getSystemService("window");
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // The dialog takes 80 percent of the screen width: on a display 1080 pixels wide, 1080
            // × 0.8 = 864 pixels.
            int width = (int) (displayMetrics.widthPixels * 0.8d);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(com.cynoria.user.R.drawable.dialog_white_round);
        }
        if (dialog != null) {
            // Blocking the back press and outside taps forces the user to choose through the two
            // buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
