/*
 * Wraps the dialog_live_user_setting layout and gives typed references to its cancel button,
 * container, seven manage text views and six viewLine views, so callers need no id lookups of
 * their own. Both inflate overloads build the view tree and then pass its root to bind. bind can
 * also be called directly on a root that is already inflated. It resolves each child id in turn
 * and only then builds the object, so a missing view makes it throw before any instance exists.
 * After that the instance just holds references, and their lifetime follows the root returned by
 * getRoot.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * non-null once one is handed out.
 */
public final class DialogLiveUserSettingBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which gives the root its LinearLayout type instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvManageBtn1;

  @NonNull
  public final TextView tvManageBtn2;

  @NonNull
  public final TextView tvManageBtn3;

  @NonNull
  public final TextView tvManageBtn4;

  @NonNull
  public final TextView tvManageBtn5;

  @NonNull
  public final TextView tvManageBtn6;

  @NonNull
  public final TextView tvManageBtn7;

  /**
   * The viewLine fields are typed as plain View, so only View methods such as setVisibility work
   * on them without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Stores each view exactly as found; since many parameters share a type, a reordered call in
   * bind would still compile but would bind the wrong views.
   */
  private DialogLiveUserSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout container, @NonNull TextView tvManageBtn1, @NonNull TextView tvManageBtn2,
      @NonNull TextView tvManageBtn3, @NonNull TextView tvManageBtn4, @NonNull TextView tvManageBtn5,
      @NonNull TextView tvManageBtn6, @NonNull TextView tvManageBtn7, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.container = container;
    this.tvManageBtn1 = tvManageBtn1;
    this.tvManageBtn2 = tvManageBtn2;
    this.tvManageBtn3 = tvManageBtn3;
    this.tvManageBtn4 = tvManageBtn4;
    this.tvManageBtn5 = tvManageBtn5;
    this.tvManageBtn6 = tvManageBtn6;
    this.tvManageBtn7 = tvManageBtn7;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params written on the root in XML are not resolved
   * against any container.
   */
  @NonNull
  public static DialogLiveUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attach is
    // kept false so that the inflated root, not the parent, is returned.
    View root = inflater.inflate(R$layout.dialog_live_user_setting, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still holding
    // the id that was not found; if tv_manage_btn3 is absent, id ends as that constant and the
    // later lookups are skipped.
    missingId: {
      // id is set before each search so that the error path names the exact view that failed.
      id = R$id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R$id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R$id.tv_manage_btn1;
      TextView tvManageBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvManageBtn1 == null) {
        break missingId;
      }

      id = R$id.tv_manage_btn2;
      TextView tvManageBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvManageBtn2 == null) {
        break missingId;
      }

      id = R$id.tv_manage_btn3;
      TextView tvManageBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvManageBtn3 == null) {
        break missingId;
      }

      id = R$id.tv_manage_btn4;
      TextView tvManageBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (tvManageBtn4 == null) {
        break missingId;
      }

      id = R$id.tv_manage_btn5;
      TextView tvManageBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (tvManageBtn5 == null) {
        break missingId;
      }

      id = R$id.tv_manage_btn6;
      TextView tvManageBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (tvManageBtn6 == null) {
        break missingId;
      }

      id = R$id.tv_manage_btn7;
      TextView tvManageBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (tvManageBtn7 == null) {
        break missingId;
      }

      id = R$id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R$id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R$id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R$id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R$id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R$id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogLiveUserSettingBinding((LinearLayout) rootView, btnCancel, container,
          tvManageBtn1, tvManageBtn2, tvManageBtn3, tvManageBtn4, tvManageBtn5, tvManageBtn6,
          tvManageBtn7, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message; only
    // the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
