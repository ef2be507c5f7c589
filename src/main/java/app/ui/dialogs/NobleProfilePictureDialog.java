/*
 * Centered dialog built from the noble profile picture layout, with a close icon as its only wired
 * control. onCreateView checks that the close icon and the content container exist before it
 * returns the root. onStart sizes the window to 80% of the screen width, gives it a transparent
 * background and turns off cancelling.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.ScreenClickListener;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;

public final class NobleProfilePictureDialog extends DialogFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R$layout.dialog_noble_profile_picture, (ViewGroup) null, false);
        int i = R$id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R$id.iv_close);
        if (imageView != null) {
            i = R$id.ll_content;
            // ll_content is only checked for presence; the view itself is never used.
            if (((LinearLayout) ViewBindings.findChildViewById(view, R$id.ll_content)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // This is the only control wired here, because onStart turns off back presses and
                // outside taps.
                imageView.setOnClickListener(new ScreenClickListener(29, this));
                return constraintLayout;
            }
        }
        // i names the first child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) requireContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                // Width is 80% of screen width, so 1080 px gives 864 px.
                int i = displayMetrics.widthPixels;
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = (int) (((double) i) * 0.8d);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                // Color 0 is fully transparent in ARGB, so the window draws no background of its
                // own and only the layout's drawing shows.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(0);
                window.setBackgroundDrawable(gradientDrawable);
            }
            // Neither a back press nor a tap outside closes the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
