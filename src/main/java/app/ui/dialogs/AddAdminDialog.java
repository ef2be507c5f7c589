/*
 * Centered dialog for adding an administrator that reuses the relationship-binding layout,
 * retitles it, and asks for a user ID. The next button hands off to ClickActionListener.
 * Confirmation goes through AdminAddClickListener, which sends the add request for the user held
 * in the user field. Back press and outside touches cannot cancel it, so leaving needs an explicit
 * dismiss, as the close button does.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.media.ImageUtils;
import app.ui.binding.DialogBindRelationshipBinding;

import com.cynoria.common.entity.User;
import com.cynoria.user.R;
import com.cynoria.user.activity.AnchorRoomRefreshListener;
import com.cynoria.user.activity.ClickActionListener;

public final class AddAdminDialog extends DialogFragment {
    public final FragmentActivity activity;
    public final AnchorRoomRefreshListener callback;
    public String userIdInput;
    /**
     * Starts null. AdminAddClickListener reads its id on confirm, so it must be set before the
     * sure button is pressed.
     */
    public User user;

    public AddAdminDialog(FragmentActivity fragmentActivity, AnchorRoomRefreshListener anchorRoomRefreshListener) {
        this.activity = fragmentActivity;
        this.callback = anchorRoomRefreshListener;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public AddAdminDialog() {
        this(null, null);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A copy re-created by the system has lost the activity and the callback it was opened with.
        if (bundle != null) dismissAllowingStateLoss();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is shared with the relationship dialog, so the texts below replace its title,
        // tip and input hint with the add-administrator wording.
        DialogBindRelationshipBinding dialogBindRelationshipBindingInflate = DialogBindRelationshipBinding.inflate(layoutInflater);
        ((TextView) dialogBindRelationshipBindingInflate.titleText).setText("添加管理员");
        ((TextView) dialogBindRelationshipBindingInflate.tipsText).setText("请输入用户ID以查找您需要添加为管理员的用户");
        ((EditText) dialogBindRelationshipBindingInflate.inviteCodeInput).setHint("请输入用户ID");
        // Rounded light-grey background for the input row, with a 20 dp radius converted to
        // pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#F7F7F7"));
        gradientDrawable.setCornerRadius(ImageUtils.dpToPx(20.0f));
        ((LinearLayout) dialogBindRelationshipBindingInflate.inviteCodeLayout).setBackground(gradientDrawable);
        // Mode 19, with this dialog and the binding, serves the next button. The sure and close
        // buttons share AdminAddClickListener: mode 1 sends the request and mode 0 dismisses.
        ClickActionListener clickActionListener = new ClickActionListener(19, this, dialogBindRelationshipBindingInflate);
        dialogBindRelationshipBindingInflate.nextText.setOnClickListener(clickActionListener);
        BindTipClickListener bindTipClickListener = new BindTipClickListener(dialogBindRelationshipBindingInflate, 1);
        dialogBindRelationshipBindingInflate.previousText.setOnClickListener(bindTipClickListener);
        AdminAddClickListener adminAddClickListener = new AdminAddClickListener(this, 0);
        ((ImageView) dialogBindRelationshipBindingInflate.closeButton).setOnClickListener(adminAddClickListener);
        AdminAddClickListener sureClickListener = new AdminAddClickListener(this, 1);
        ((TextView) dialogBindRelationshipBindingInflate.sureText).setOnClickListener(sureClickListener);
        return (ConstraintLayout) dialogBindRelationshipBindingInflate.rootView;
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
                // The window takes 80% of the screen width, truncated to an int: a 1080-pixel-wide
                // display gives 864 pixels. Its height follows the content.
                int i = displayMetrics.widthPixels;
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = (int) (i * 0.8d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.dialog_white_round);
            }
            // Neither back press nor a touch outside closes the dialog, so it stays until
            // something calls dismiss.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
