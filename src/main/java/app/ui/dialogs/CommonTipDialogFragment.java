/*
 * Shows a modal tip dialog with a title, a message, an optional icon, a confirm button and an
 * optional cancel button, and reports confirm or cancel to a DialogCallback. A caller builds it
 * with one of the three constructors, which fix the texts and flags, then calls showTip, which
 * adds it under one shared tag. onCreateView fills the inflated layout from those fields and wires
 * each button to a DialogButtonListener. onStart then sizes and locks the window so that the user
 * can close it only through those buttons.
 */
package app.ui.dialogs;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;

import app.common2.AppHelper;

public final  class CommonTipDialogFragment extends DialogFragment {

    /**
     * Held only so showTip can reach the activity's fragment manager; it is null in an instance
     * made by the no-argument constructor.
     */
    public final FragmentActivity activity;
    public final String message;
    public final String title;
    public final String confirmText;
    /**
     * When false, onCreateView sets the cancel view to GONE; only the constructor that takes a
     * title and button text sets it to true.
     */
    public boolean showCancel;
    /**
     * Drawable resource for the top icon; 0 means no icon and hides the image view.
     */
    public final int iconRes;
    public final DialogCallback callback;

    /**
     * Plain tip: fixed default title and confirm text, no icon and no cancel button.
     */
    public CommonTipDialogFragment(FragmentActivity activity,String message, DialogCallback dialogCallback) {
        this.title = "提示";
        this.message = message;
        this.confirmText = "确定";
        this.iconRes = 0;
        this.showCancel = false;
        this.callback = dialogCallback;
        this.activity = activity;
    }
    /**
     * Confirm-or-cancel form: the caller supplies the title and the confirm text, and this is the
     * only constructor that shows the cancel button.
     */
    public CommonTipDialogFragment(FragmentActivity activity,String title, String message,String text, DialogCallback dialogCallback) {
        this.title = title;
        this.message = message;
        this.confirmText = text;
        this.iconRes = 0;
        this.showCancel = true;
        this.callback = dialogCallback;
        this.activity = activity;
    }
    /**
     * Icon form: the caller supplies the title and the icon resource, with the default confirm
     * text and no cancel button.
     */
    public CommonTipDialogFragment(FragmentActivity activity,String title, String message,int iconResId, DialogCallback dialogCallback) {
        this.title = title;
        this.message = message;
        this.confirmText = "确定";
        this.iconRes = iconResId;
        this.showCancel = false;
        this.callback = dialogCallback;
        this.activity = activity;
    }
    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public CommonTipDialogFragment() {
        this(null, null, null);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy re-created by the system has lost its texts and the callback it was opened with.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }


    /**
     * Adds the dialog only when the activity's fragment manager holds no fragment under this tag.
     * A second call while any tip is showing, even from a different instance, only writes a log
     * line.
     */
    public void showTip() {
        if (activity.getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment") == null) {
            this.show(activity.getSupportFragmentManager(),"CommonTipDialogFragment");
            AppHelper.logInfo("CommonTipDialogFragment 显示调用");
        }else{
            AppHelper.logInfo("CommonTipDialogFragment 已经显示");
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's own root becomes the returned view. Each
        // required child is then looked up in turn, and i is set to the id being looked up before
        // each lookup. If a child is missing, the exception names that id: for example, i is
        // R.id.dialog_sure when the cancel view exists but the confirm view does not.
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_common_tip, null, false);
        int i = R.id.dialog_cancel;
        TextView dialogCancel = ViewBindings.findChildViewById(view,R.id.dialog_cancel);
        if (dialogCancel != null) {
            i = R.id.dialog_sure;
            TextView dialogSure = ViewBindings.findChildViewById(view,R.id.dialog_sure);
            if (dialogSure != null) {
                i = R.id.iv_attention;
                ImageView  ivAttention = ViewBindings.findChildViewById(view,R.id.iv_attention);
                if (ivAttention != null) {
                    i = R.id.iv_close_dialog;
                    View  ivCloseDialog = ViewBindings.findChildViewById(view,R.id.iv_close_dialog);
                    if (ivCloseDialog != null) {
                        i = R.id.tv_content;
                        TextView  tvContent = ViewBindings.findChildViewById(view,R.id.tv_content);
                        if (tvContent != null) {
                            i = R.id.tv_title;
                            TextView  tvTitle = ViewBindings.findChildViewById(view,R.id.tv_title);

                            if (tvTitle != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                ConstraintLayout root = (ConstraintLayout) view;

                                if (iconRes == 0) {
                                    ivAttention.setVisibility(View.GONE);
                                } else {
                                    ivAttention.setVisibility(View.VISIBLE);
                                    ivAttention.setImageResource(iconRes);
                                }

                                dialogCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
                                tvTitle.setText(title);
                                tvContent.setText(message);
                                dialogSure.setText(confirmText);

                                // Action codes for DialogButtonListener: 0 only dismisses, 1 calls
                                // onSure and then dismisses, 2 calls onCancel and then dismisses.
                                ivCloseDialog.setOnClickListener(new DialogButtonListener(this, 0));
                                dialogSure.setOnClickListener(new DialogButtonListener(this, 1));
                                dialogCancel.setOnClickListener(new DialogButtonListener(this, 2));

                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager windowManager = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                int dialogWidth = metrics.widthPixels;

                WindowManager.LayoutParams params = window.getAttributes();
                // The width is 80% of the display width in pixels, truncated, so a display 1080 px
                // wide gives 864 px; the height follows the content.
                params.width = (int)(dialogWidth * 0.8);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                window.setBackgroundDrawableResource(R.drawable.dialog_white_round);
            }

            // Neither the back key nor a touch outside closes the dialog, so it ends only through
            // the three wired views. The close view dismisses without calling either callback
            // method.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
