/*
 * Shows a centered dialog with a title, an input field and confirm, cancel and close controls. One
 * constructor takes any title, hint and starting text; the other fixes the title and hint for
 * editing a nickname and adds three numbers for a tip line. onCreateView fills the views from
 * these fields and shows the tip line only for the nickname title. It also hands the confirm
 * click, together with a holder of all the views, to ClickActionListener. onStart sets the size
 * and blocks cancelling by back press or outside touch.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.common2.AppLog;

import app.map.MultiHolder;

import com.cynoria.user.R;
import com.cynoria.user.activity.ClickActionListener;
import com.cynoria.user.activity.EditUserInfoActivity;
import com.cynoria.user.activity.EditUserInfoCallback;

public final class NicknameDialogFragment extends DialogFragment {
    public final AppCompatActivity activity;
    public final String title;
    public final String hint;
    public final String name;
    /**
     * Callback given by either constructor; the nickname constructor passes an
     * EditUserInfoCallback here as a ValueCallback.
     */
    public final ValueCallback listener;
    /**
     * Filled only by the nickname constructor and 0 otherwise; they are the three format arguments
     * of modify_name_tips, in this order.
     */
    public int tipValue1;
    public int tipValue2;
    public int tipValue3;
    /**
     * Shows this dialog under a fixed tag only when the activity's fragment manager has no
     * fragment with that tag yet, so repeated calls do not stack copies; a log line is written
     * either way. Any other fragment already using the same tag also blocks the show.
     */
    public void showCommonTipDialog(){
        if (this.activity.getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment")==null){
            show(this.activity.getSupportFragmentManager(), "CommonTipDialogFragment");
            AppLog.logInfo("CommonTipDialogFragment 显示调用");
        }else {
            AppLog.logInfo("CommonTipDialogFragment 已经显示");
        }
    }
    /**
     * The tip values stay 0 here, and the tip line shows only if the title contains the nickname
     * title text.
     */
    public NicknameDialogFragment(AppCompatActivity activity, String title, String hint,
                                  String name, ValueCallback valueCallback) {
        this.title = title;
        this.hint = hint;
        this.name = name;
        this.listener = valueCallback;
        this.activity = activity;
    }

    /**
     * The fixed title contains the nickname title text, so this dialog always shows the tip line.
     */
    public NicknameDialogFragment(EditUserInfoActivity activity, String name,
                                  int tip1,int tip2,int tip3, EditUserInfoCallback editUserInfoCallback) {
        this.title = "修改昵称";
        this.hint = "请输入新的昵称";
        this.name = name;
        this.listener = editUserInfoCallback;
        this.activity = activity;
        this.tipValue1 = tip1;
        this.tipValue2 = tip2;
        this.tipValue3 = tip3;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public NicknameDialogFragment() {
        this(null, null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy re-created by the system has lost its texts and the listener it was opened with.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        // Inflated without a parent; onStart sets the window width and height.
        View inflate =
                layoutInflater.inflate(R.layout.dialog_input_text, (ViewGroup) null, false);
        // i holds the ID of the last lookup so the exception below names the first view found
        // missing.
        int i = R.id.dialog_cancel;
        TextView cancelText = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (cancelText != null) {
            i = R.id.dialog_sure;
            TextView sureText = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (sureText != null) {
                i = R.id.edit_text;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
                if (editText != null) {
                    i = R.id.iv_close_dialog;
                    ImageView closeIcon =
                            (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (closeIcon != null) {
                        i = R.id.layout_name;
                        LinearLayout nameLayout =
                                (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (nameLayout != null) {
                            i = R.id.tv_content;
                            TextView contentText =
                                    (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (contentText != null) {
                                i = R.id.tv_name_tips;
                                TextView nameTipsText =
                                        (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (nameTipsText != null) {
                                    // The layout's root must be a ConstraintLayout for this cast.
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    MultiHolder multi = new MultiHolder(root,
                                            cancelText, sureText, editText, closeIcon, nameLayout,
                                            contentText, nameTipsText);
                                    contentText.setText(this.title);
                                    editText.setHint(this.hint);
                                    editText.setText(this.name);
                                    // This is a substring match, so any title that contains the
                                    // nickname title text also shows the tip line.
                                    if (this.title.contains("修改昵称")) {
                                        nameLayout.setVisibility(View.VISIBLE);
                                        // tipValue1, tipValue2 and tipValue3 fill the format's
                                        // placeholders in that order. With the generic constructor
                                        // this branch is reached only for a matching title, and
                                        // all three values are then 0.
                                        String nameText = String.format(getString(R.string.modify_name_tips),tipValue1,tipValue2,tipValue3);
                                        nameTipsText.setText(nameText);
                                    } else {
                                        nameLayout.setVisibility(View.GONE);
                                    }
                                    // The confirm handler gets both the dialog and the holder of
                                    // its views, including the edit text.
                                    sureText.setOnClickListener(new ClickActionListener(18, this,
                                            multi));
                                    closeIcon.setOnClickListener(
                                            new DismissClickListener(this, 0));
                                    cancelText.setOnClickListener(new DismissClickListener(this, 1));
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // ID left in i.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // "window" is the same string as Context.WINDOW_SERVICE.
                WindowManager windowManager =
                        (WindowManager) requireContext().getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // The width is 80% of the display width, so a 1080 px display gives 864 px.
                int i = (int) (displayMetrics.widthPixels * 0.8);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = i;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.dialog_white_round);
            }
            // Back presses and outside touches no longer close the dialog, so it closes through
            // its own controls.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
