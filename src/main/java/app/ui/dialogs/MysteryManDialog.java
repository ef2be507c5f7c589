/*
 * Centered dialog that shows the user's avatar and whether the current identity is the mystery one
 * or the normal one, with a switch button and a cancel button. The caller sets avatarUrl,
 * expireTime and mysteryMode before showing it, because onCreateView reads them once to fill the
 * title, the switch label and the expiry line. Both buttons get a DialogClickListener tagged 0 or
 * 1 with this dialog, and onStart sizes and styles the window.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import chat.ImageLoadListener;

import image.GlideHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.common.R$mipmap;
import com.cynoria.user.R$drawable;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;

public class MysteryManDialog extends DialogFragment {
    /**
     * These public fields have no constructor to set them. They are read only in onCreateView, so
     * changes made after the view exists do not redraw it.
     */
    public String avatarUrl;
    public String expireTime;
    public ResultCallback listener;
    public boolean mysteryMode;

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R$layout.dialog_mystery_men_dialog, (ViewGroup) null, false);
        int i = R$id.btn_cancel;
        ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(view, R$id.btn_cancel);
        if (cancelButton != null) {
            i = R$id.iv_my_avatar;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R$id.iv_my_avatar);
            if (avatarImage != null) {
                i = R$id.tv_btn_switch_identities;
                TextView switchIdentityText = (TextView) ViewBindings.findChildViewById(view, R$id.tv_btn_switch_identities);
                if (switchIdentityText != null) {
                    i = R$id.tv_mystery_men_data;
                    TextView expireTimeText = (TextView) ViewBindings.findChildViewById(view, R$id.tv_mystery_men_data);
                    if (expireTimeText != null) {
                        i = R$id.tv_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R$id.tv_title);
                        if (titleText != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            // When mysteryMode is true, the title names the mystery identity and
                            // the button offers a switch to a normal user. When it is false, both
                            // texts show the reverse.
                            titleText.setText(this.mysteryMode ? "神秘人" : "普通用户");
                            switchIdentityText.setText(this.mysteryMode ? "切换普通用户" : "切换神秘人");
                            // The expiry line appears only in mystery mode with a known time.
                            // Otherwise it is GONE, so it takes no space.
                            if (this.expireTime == null || !this.mysteryMode) {
                                expireTimeText.setVisibility(View.GONE);
                            } else {
                                expireTimeText.setVisibility(View.VISIBLE);
                                expireTimeText.setText("到期时间：" + this.expireTime);
                            }
                            // Shows default_head while avatarUrl loads and default_avatar if the
                            // load fails, then puts the image into the avatar view.
                            GlideHelper.applyOptions((RequestBuilder) ((RequestBuilder) Glide.with(requireActivity()).load(this.avatarUrl).placeholder(R$mipmap.default_head)).error(R$mipmap.default_avatar), true).listener(new ImageLoadListener(3)).into(avatarImage);
                            // Tag 0 marks the switch button and tag 1 marks the cancel button for
                            // the shared listener class.
                            switchIdentityText.setOnClickListener(new DialogClickListener(this, 0));
                            cancelButton.setOnClickListener(new DialogClickListener(this, 1));
                            return linearLayout;
                        }
                    }
                }
            }
        }
        // i holds the id of the first missing view, so the exception names it.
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
                // The height wraps the content, gravity centers the window, and the rounded white
                // drawable replaces the default window background.
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R$drawable.dialog_white_round);
            }
            // The platform's setCanceledOnTouchOutside(true) also sets the Dialog cancelable
            // again, so after these two lines both outside taps and back presses cancel it. With
            // the two lines swapped, neither would cancel it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
