/*
 * Holds the views of one of five layouts, and `variant` (0 to 4) records which constructor built
 * the object. Only inflate builds from a layout itself: it inflates dialog_bind_relationship,
 * looks up every required child and produces variant 3. The other four constructors take views the
 * caller already has. The field names fit variant 3, while in other variants the same field holds
 * views of unrelated types. So callers must know the variant before casting a field typed View,
 * and getRoot reads `variant` to choose which field is the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;
import com.jaeger.ninegridimageview.NineGridImageView;

/**
 * Binding for dialog_bind_relationship; the other constructors bind further layouts
 * of the same shape, told apart by {@code variant}.
 */
public final class DialogBindRelationshipBinding implements ViewBinding {

    /**
     * Fixed by the constructor: 0 and 2 take a LinearLayout root, and 1, 3 and 4 take a
     * ConstraintLayout root.
     */
    public final int variant;
    public final LinearLayout rootLayout;
    /**
     * An ImageView in variants 0, 1, 3 and 4, but an EditText in variant 2.
     */
    public final View closeButton;
    public final ImageView avatarImage;
    /**
     * An EditText only in variant 3. It is an ImageView in variants 0, 1 and 4, and a LinearLayout
     * in variant 2.
     */
    public final View inviteCodeInput;
    /**
     * The root ConstraintLayout in variants 1, 3 and 4, but a ProgressBar in variants 0 and 2,
     * where it is not the root.
     */
    public final View rootView;
    /**
     * A TextView only in variant 3. It is a RecyclerView in variants 0 and 2, and a LinearLayout
     * in variants 1 and 4.
     */
    public final View titleText;
    /**
     * A LinearLayout in variants 1 and 3, a NineGridImageView in 0, a SwipeRefreshLayout in 2 and
     * an ImageView in 4.
     */
    public final View bindButtonLayout;
    public final TextView idText;
    public final TextView nameText;
    public final TextView nextText;
    public final TextView previousText;
    /**
     * A TextView in variants 0 to 3, but a LinearLayout in variant 4.
     */
    public final View sureText;
    /**
     * A TextView in variants 0, 2 and 3, and a LinearLayout in variants 1 and 4.
     */
    public final View tipsText;
    /**
     * A LinearLayout in variants 1 and 3, a RelativeLayout in 0, a TextView in 2 and an ImageView
     * in 4.
     */
    public final View inviteCodeLayout;

    /**
     * Variant 3, the form inflate builds; every argument is a required child of
     * dialog_bind_relationship.
     */
    public DialogBindRelationshipBinding(ConstraintLayout rootView, EditText inviteCodeInput, ImageView avatarImage, ImageView closeButton, LinearLayout rootLayout, LinearLayout bindButtonLayout, LinearLayout inviteCodeLayout, TextView idText, TextView nameText, TextView nextText, TextView previousText, TextView sureText, TextView tipsText, TextView titleText) {
        this.variant = 3;
        this.rootView = rootView;
        this.inviteCodeInput = inviteCodeInput;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.bindButtonLayout = bindButtonLayout;
        this.inviteCodeLayout = inviteCodeLayout;
        this.idText = idText;
        this.nameText = nameText;
        this.nextText = nextText;
        this.previousText = previousText;
        this.sureText = sureText;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }

    /**
     * Builds variant 3 from dialog_bind_relationship. Children are looked up one at a time in a
     * fixed order, and each lookup runs only if the one before it found its view. `id` always
     * holds the id being sought, so when a lookup fails, control falls out of the nesting with
     * `id` naming the missing view. If all thirteen are found, the binding is returned.
     */
    public static DialogBindRelationshipBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the inflated tree is not attached anywhere; the
        // caller adds getRoot() to its dialog or container.
        View root = inflater.inflate(R.layout.dialog_bind_relationship, null, false);
        int id = R.id.edit_invite_code;
        EditText inviteCode = ViewBindings.findChildViewById(root, id);
        if (inviteCode != null) {
            id = R.id.iv_bind_user_avatar;
            ImageView avatar = ViewBindings.findChildViewById(root, id);
            if (avatar != null) {
                id = R.id.iv_close;
                ImageView close = ViewBindings.findChildViewById(root, id);
                if (close != null) {
                    id = R.id.ll_bind_user;
                    LinearLayout userPanel = ViewBindings.findChildViewById(root, id);
                    if (userPanel != null) {
                        id = R.id.ll_bind_user_btn;
                        LinearLayout btnPanel = ViewBindings.findChildViewById(root, id);
                        if (btnPanel != null) {
                            id = R.id.ll_invite_code;
                            LinearLayout invitePanel = ViewBindings.findChildViewById(root, id);
                            if (invitePanel != null) {
                                id = R.id.tv_bind_user_id;
                                TextView userId = ViewBindings.findChildViewById(root, id);
                                if (userId != null) {
                                    id = R.id.tv_bind_user_name;
                                    TextView userName = ViewBindings.findChildViewById(root, id);
                                    if (userName != null) {
                                        id = R.id.tv_next;
                                        TextView next = ViewBindings.findChildViewById(root, id);
                                        if (next != null) {
                                            id = R.id.tv_previous;
                                            TextView previous = ViewBindings.findChildViewById(root, id);
                                            if (previous != null) {
                                                id = R.id.tv_sure;
                                                TextView sure = ViewBindings.findChildViewById(root, id);
                                                if (sure != null) {
                                                    id = R.id.tv_tips;
                                                    TextView tips = ViewBindings.findChildViewById(root, id);
                                                    if (tips != null) {
                                                        id = R.id.tv_title;
                                                        TextView title = ViewBindings.findChildViewById(root, id);
                                                        if (title != null) {
                                                            // The cast requires the layout's root element to be
                                                            // a ConstraintLayout; any other root type would
                                                            // throw ClassCastException here.
                                                            return new DialogBindRelationshipBinding((ConstraintLayout) root, inviteCode, avatar, close, userPanel, btnPanel, invitePanel, userId, userName, next, previous, sure, tips, title);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if iv_close is absent, `id` is
        // still R.id.iv_close and its resource name goes into the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 0, whose root is the LinearLayout `rootLayout`; `rootView` here is a ProgressBar.
     */
    public DialogBindRelationshipBinding(LinearLayout rootLayout, ProgressBar rootView, ImageView avatarImage, ImageView closeButton, ImageView inviteCodeInput, NineGridImageView bindButtonLayout, RelativeLayout inviteCodeLayout, RecyclerView titleText, TextView idText, TextView nameText, TextView nextText, TextView previousText, TextView sureText, TextView tipsText) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.inviteCodeInput = inviteCodeInput;
        this.bindButtonLayout = bindButtonLayout;
        this.inviteCodeLayout = inviteCodeLayout;
        this.titleText = titleText;
        this.idText = idText;
        this.nameText = nameText;
        this.nextText = nextText;
        this.previousText = previousText;
        this.sureText = sureText;
        this.tipsText = tipsText;
    }

    /**
     * Variant 1, whose root is the ConstraintLayout `rootView`.
     */
    public DialogBindRelationshipBinding(ConstraintLayout rootView, ImageView avatarImage, ImageView closeButton, ImageView inviteCodeInput, LinearLayout rootLayout, LinearLayout bindButtonLayout, LinearLayout inviteCodeLayout, LinearLayout titleText, LinearLayout tipsText, TextView idText, TextView nameText, TextView nextText, TextView previousText, TextView sureText) {
        this.variant = 1;
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.inviteCodeInput = inviteCodeInput;
        this.rootLayout = rootLayout;
        this.bindButtonLayout = bindButtonLayout;
        this.inviteCodeLayout = inviteCodeLayout;
        this.titleText = titleText;
        this.tipsText = tipsText;
        this.idText = idText;
        this.nameText = nameText;
        this.nextText = nextText;
        this.previousText = previousText;
        this.sureText = sureText;
    }

    /**
     * Variant 4, whose root is the ConstraintLayout `rootView`. Its parameters interleave text and
     * image views, so the argument order differs from the other constructors.
     */
    public DialogBindRelationshipBinding(ConstraintLayout rootView, ImageView avatarImage, ImageView closeButton, TextView idText, ImageView inviteCodeInput, TextView nameText, ImageView bindButtonLayout, TextView nextText, ImageView inviteCodeLayout, TextView previousText, LinearLayout rootLayout, LinearLayout titleText, LinearLayout sureText, LinearLayout tipsText) {
        this.variant = 4;
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.idText = idText;
        this.inviteCodeInput = inviteCodeInput;
        this.nameText = nameText;
        this.bindButtonLayout = bindButtonLayout;
        this.nextText = nextText;
        this.inviteCodeLayout = inviteCodeLayout;
        this.previousText = previousText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.sureText = sureText;
        this.tipsText = tipsText;
    }

    /**
     * Variant 2, whose root is the LinearLayout `rootLayout`; `rootView` here is a ProgressBar.
     */
    public DialogBindRelationshipBinding(LinearLayout rootLayout, EditText closeButton, ImageView avatarImage, LinearLayout inviteCodeInput, ProgressBar rootView, RecyclerView titleText, SwipeRefreshLayout bindButtonLayout, TextView idText, TextView nameText, TextView nextText, TextView previousText, TextView sureText, TextView tipsText, TextView inviteCodeLayout) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.avatarImage = avatarImage;
        this.inviteCodeInput = inviteCodeInput;
        this.rootView = rootView;
        this.titleText = titleText;
        this.bindButtonLayout = bindButtonLayout;
        this.idText = idText;
        this.nameText = nameText;
        this.nextText = nextText;
        this.previousText = previousText;
        this.sureText = sureText;
        this.tipsText = tipsText;
        this.inviteCodeLayout = inviteCodeLayout;
    }

    @Override
    public View getRoot() {
        // Variants 0 and 2 return rootLayout. Every other value, including 4, returns rootView,
        // and for variants built here that field was passed in as a ConstraintLayout, so the cast
        // matches.
        switch (variant) {
            case 0: return rootLayout;
            case 1: return (ConstraintLayout) rootView;
            case 2: return rootLayout;
            case 3: return (ConstraintLayout) rootView;
            default: return (ConstraintLayout) rootView;
        }
    }

}
