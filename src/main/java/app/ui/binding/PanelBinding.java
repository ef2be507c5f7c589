/*
 * Holds the views of one of two panel layouts, with `variant` set by whichever constructor built
 * it. Variant 0 has a FrameLayout root, and variant 1 has a LinearLayout root. Fields typed View
 * or ViewGroup hold different widget types in the two variants, so callers must check `variant`
 * before casting them. getRoot uses `variant` to pick the root field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by two panel layouts; {@code variant} tells which one is bound.
 */
public final class PanelBinding implements ViewBinding {

    public final int variant;
    /**
     * The root FrameLayout in variant 0, but an EditText in variant 1.
     */
    public final View rootFrame;
    public final LinearLayout rootLayout;
    public final Button submitButton;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final EditText inputText;
    public final ImageView iconImage;
    /**
     * A FrameLayout in variant 0, but a RadioButton in variant 1.
     */
    public final View optionView;
    /**
     * An ImageView in variant 0, but an EditText in variant 1.
     */
    public final View extraView;
    /**
     * A LinearLayout in variant 0, but a TextView in variant 1.
     */
    public final View actionView;
    /**
     * A RecyclerView in variant 0, but a TextView in variant 1.
     */
    public final View bodyView;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView hintText;
    /**
     * A FrameLayout in variant 0, but a RadioGroup in variant 1.
     */
    public final ViewGroup containerGroup;

    /**
     * Variant 1, whose root is rootLayout; `rootFrame` here is only an EditText inside it.
     */
    public PanelBinding(LinearLayout rootLayout, Button submitButton, EditText inputText, EditText rootFrame, LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout, RadioButton optionView, RadioGroup containerGroup, TextView titleText, TextView messageText, TextView hintText, TextView actionView, EditText extraView, ImageView iconImage, TextView bodyView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.rootFrame = rootFrame;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.optionView = optionView;
        this.containerGroup = containerGroup;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.actionView = actionView;
        this.extraView = extraView;
        this.iconImage = iconImage;
        this.bodyView = bodyView;
    }

    @Override
    public View getRoot() {
        // Only variant 0 treats rootFrame as the root, and its constructor takes a FrameLayout, so
        // the cast matches. Any other value, 1 included, falls to rootLayout.
        switch (variant) {
            case 0: return (FrameLayout) rootFrame;
            default: return rootLayout;
        }
    }

    /**
     * Variant 0, whose root is the FrameLayout `rootFrame`, with rootLayout as one of its
     * children.
     */
    public PanelBinding(FrameLayout rootFrame, LinearLayout rootLayout, Button submitButton, LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout, EditText inputText, ImageView iconImage, FrameLayout optionView, ImageView extraView, LinearLayout actionView, RecyclerView bodyView, TextView titleText, TextView messageText, TextView hintText, FrameLayout containerGroup) {
        this.variant = 0;
        this.rootFrame = rootFrame;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.inputText = inputText;
        this.iconImage = iconImage;
        this.optionView = optionView;
        this.extraView = extraView;
        this.actionView = actionView;
        this.bodyView = bodyView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.containerGroup = containerGroup;
    }
}
