/*
 * Bottom sheet that converts a stored balance into coins. It shows the balance with the amount
 * highlighted, takes an amount in an edit field, and hands confirmation to ExchangeClickListener.
 * The current amount lives in exchangeNum, which that listener checks against balance and sends,
 * with propType selecting the service. Views are found one by one and wrapped in an EditTextHolder
 * shared with the text watcher and the exchange-all handler. showDialog is the entry point that
 * avoids showing a second copy under the same tag.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.common2.AppHelper;
import app.media.ImageUtils;
import app.media.NumberFormatUtils;
import holder.EditTextHolder;

import com.cynoria.user.R;
import com.cynoria.user.activity.ClickActionListener;

import java.math.BigDecimal;

public final class ExchangeGoldCoinDialog extends DialogFragment {
    public final AppCompatActivity activity;
    /**
     * The upper limit for the amount, and also the value shown in the balance line. It is both
     * compared against and formatted for display.
     */
    public final BigDecimal balance;
    public final ExchangeCallback callback;
    /**
     * Starts at zero, so confirming before it changes ends in the invalid-amount toast.
     */
    public BigDecimal exchangeNum = new BigDecimal(0);
    /**
     * Chooses the exchange service in ExchangeClickListener: 1 for trade, 2 for family, 3 for
     * invite. Other values send nothing.
     */
    public final int propType;

    public ExchangeGoldCoinDialog(AppCompatActivity appCompatActivity, int propType, BigDecimal balance, ExchangeCallback exchangeCallback) {
        this.activity = appCompatActivity;
        this.propType = propType;
        this.balance = balance;
        this.callback = exchangeCallback;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public ExchangeGoldCoinDialog() {
        this(null, 0, null, null);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A copy re-created by the system has lost the balance and the callback it was opened with.
        if (bundle != null) dismissAllowingStateLoss();
    }

    /**
     * Shows the dialog under a fixed tag only when the activity's fragment manager holds no
     * fragment with that tag, so repeated calls do not stack copies. Each path logs whether it
     * showed the dialog or found it already shown.
     */
    public final void showDialog() {
        if (this.activity.getSupportFragmentManager().findFragmentByTag("ExchangeGoldCoinDialogFragment") == null) {
            show(this.activity.getSupportFragmentManager(), "ExchangeGoldCoinDialogFragment");
            AppHelper.logInfo("ExchangeGoldCoinDialogFragment 显示调用");
        } else {
            AppHelper.logInfo("ExchangeGoldCoinDialogFragment 已经显示");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.dialog_exchange_gold_coin, (ViewGroup) null, false);
        // i holds the id of the view currently being looked up, so when a lookup returns null the
        // exception at the end names that view.
        int i = R.id.edit_exchange_num;
        EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.edit_exchange_num);
        if (editText != null) {
            i = R.id.iv_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_close);
            if (closeIcon != null) {
                i = R.id.ll_amount;
                // ll_amount and tv_title are only checked for presence; neither is kept.
                if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_amount)) != null) {
                    i = R.id.ll_edit;
                    LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_edit);
                    if (editLayout != null) {
                        i = R.id.tv_balance;
                        TextView balanceView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_balance);
                        if (balanceView != null) {
                            i = R.id.tv_exchange_all;
                            TextView exchangeAllView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_exchange_all);
                            if (exchangeAllView != null) {
                                i = R.id.tv_sure_exchange;
                                TextView sureExchangeView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_sure_exchange);
                                if (sureExchangeView != null) {
                                    i = R.id.tv_title;
                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_title)) != null) {
                                        i = R.id.view_line;
                                        View viewLine = ViewBindings.findChildViewById(viewInflate, R.id.view_line);
                                        if (viewLine != null) {
                                            EditTextHolder editTextHolder = new EditTextHolder((ConstraintLayout) viewInflate, editText, closeIcon, editLayout, balanceView, exchangeAllView, sureExchangeView, viewLine);
                                            String balanceText = "余额：" + NumberFormatUtils.formatBigAmount(this.balance);
                                            // The highlight starts right after the three-character
                                            // prefix, so for the prefix plus a five-character
                                            // amount the span covers indices 3 to 8. Flag 33 is
                                            // SPAN_EXCLUSIVE_EXCLUSIVE.
                                            SpannableString spannableString = new SpannableString(balanceText);
                                            // Highlight the amount part of the balance text
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2E68")), "余额：".length(), spannableString.length(), 33);
                                            balanceView.setText(spannableString);
                                            // The watcher gets this dialog and the shared holder
                                            // in mode 1. The exchange-all button below gets the
                                            // same pair through ClickActionListener mode 17.
                                            editText.addTextChangedListener(new AccountTextWatcher(this, editTextHolder, 1));
                                            GradientDrawable gradientDrawable = new GradientDrawable();
                                            gradientDrawable.setColor(Color.parseColor("#FAFAFA"));
                                            // Input row background: light grey with a 22 dp radius
                                            // converted to pixels.
                                            gradientDrawable.setCornerRadius(ImageUtils.dpToPx(22.0f));
                                            editLayout.setBackground(gradientDrawable);
                                            exchangeAllView.setOnClickListener(new ClickActionListener(17, this, editTextHolder));
                                            // Close and confirm share ExchangeClickListener: mode
                                            // 0 dismisses, and mode 1 validates and submits.
                                            closeIcon.setOnClickListener(new ExchangeClickListener(this, 0));
                                            sureExchangeView.setOnClickListener(new ExchangeClickListener(this, 1));
                                            return (ConstraintLayout) viewInflate;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager windowManager = (WindowManager) requireContext().getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The window spans the full width, sits at the bottom edge and takes its content's
                // height, under a background with rounded top corners.
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
            }
        }
    }
}
