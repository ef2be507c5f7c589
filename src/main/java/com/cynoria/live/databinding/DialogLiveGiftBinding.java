/*
 * Gives typed access to the eighteen required views of the dialog_live_gift layout, including a
 * ViewPager2 and an IndicatorView from the com.zhpan.indicator library. Inflation and binding
 * follow one path: inflate builds the tree, and bind looks each child up by id in a fixed order.
 * Only when every lookup succeeds does bind pass the views, with the root cast to
 * ConstraintLayout, to the private constructor. A failed lookup throws a NullPointerException
 * naming the first missing id, so no partly filled binding is ever returned.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cynoria.live.R;
import com.zhpan.indicator.IndicatorView;

public final class DialogLiveGiftBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind requires the view it receives to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendGift;

  /**
   * Typed with a class from the com.zhpan.indicator library. The layout must declare this id with
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final LinearLayout llGiftBottom;

  @NonNull
  public final LinearLayout llGiftList;

  @NonNull
  public final LinearLayout llGiftNumber;

  @NonNull
  public final LinearLayout llGiftTab;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvCoinRecharge;

  @NonNull
  public final TextView tvGiftBackpackBtn;

  @NonNull
  public final TextView tvGiftExquisiteBtn;

  @NonNull
  public final TextView tvGiftFansClubBtn;

  @NonNull
  public final TextView tvGiftHotBtn;

  @NonNull
  public final TextView tvGiftNobleBtn;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final TextView tvGiftSpecialBtn;

  @NonNull
  public final TextView tvGoldIngot;

  @NonNull
  public final TextView tvScreenSize;

  /**
   * Like every field here, it is final and set once in the constructor; the binding only holds the
   * reference and configures nothing on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; the parameter order must match the argument order in bind, since many parameters
   * share the TextView type and a swap would still compile.
   */
  private DialogLiveGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSendGift,
      @NonNull IndicatorView indicator, @NonNull LinearLayout llGiftBottom,
      @NonNull LinearLayout llGiftList, @NonNull LinearLayout llGiftNumber,
      @NonNull LinearLayout llGiftTab, @NonNull TextView tvCoinBalance,
      @NonNull TextView tvCoinRecharge, @NonNull TextView tvGiftBackpackBtn,
      @NonNull TextView tvGiftExquisiteBtn, @NonNull TextView tvGiftFansClubBtn,
      @NonNull TextView tvGiftHotBtn, @NonNull TextView tvGiftNobleBtn,
      @NonNull TextView tvGiftNumber, @NonNull TextView tvGiftSpecialBtn,
      @NonNull TextView tvGoldIngot, @NonNull TextView tvScreenSize,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSendGift = btnSendGift;
    this.indicator = indicator;
    this.llGiftBottom = llGiftBottom;
    this.llGiftList = llGiftList;
    this.llGiftNumber = llGiftNumber;
    this.llGiftTab = llGiftTab;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCoinRecharge = tvCoinRecharge;
    this.tvGiftBackpackBtn = tvGiftBackpackBtn;
    this.tvGiftExquisiteBtn = tvGiftExquisiteBtn;
    this.tvGiftFansClubBtn = tvGiftFansClubBtn;
    this.tvGiftHotBtn = tvGiftHotBtn;
    this.tvGiftNobleBtn = tvGiftNobleBtn;
    this.tvGiftNumber = tvGiftNumber;
    this.tvGiftSpecialBtn = tvGiftSpecialBtn;
    this.tvGoldIngot = tvGoldIngot;
    this.tvScreenSize = tvScreenSize;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back without layout params from
    // any container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards lets parent supply layout params while bind
    // still receives the layout root. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_send_gift;
      // Each step first stores the id, then looks it up, so a break always leaves id pointing at
      // the view that was not found.
      Button btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findChildViewById is generic, so the declared type here becomes a cast. A view with this
      // id but a different class throws ClassCastException rather than taking the missing-view
      // path.
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_gift_bottom;
      LinearLayout llGiftBottom = ViewBindings.findChildViewById(rootView, id);
      if (llGiftBottom == null) {
        break missingId;
      }

      id = R.id.ll_gift_list;
      LinearLayout llGiftList = ViewBindings.findChildViewById(rootView, id);
      if (llGiftList == null) {
        break missingId;
      }

      id = R.id.ll_gift_number;
      LinearLayout llGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNumber == null) {
        break missingId;
      }

      id = R.id.ll_gift_tab;
      LinearLayout llGiftTab = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTab == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_recharge;
      TextView tvCoinRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinRecharge == null) {
        break missingId;
      }

      id = R.id.tv_gift_backpack_btn;
      TextView tvGiftBackpackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBackpackBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_exquisite_btn;
      TextView tvGiftExquisiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExquisiteBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_fans_club_btn;
      TextView tvGiftFansClubBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFansClubBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_hot_btn;
      TextView tvGiftHotBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftHotBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_noble_btn;
      TextView tvGiftNobleBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNobleBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      // With eighteen lookups, a layout missing both tv_gift_number and view_pager reports only
      // tv_gift_number, because the walk stops at the first null.
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_gift_special_btn;
      TextView tvGiftSpecialBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSpecialBtn == null) {
        break missingId;
      }

      id = R.id.tv_gold_ingot;
      TextView tvGoldIngot = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldIngot == null) {
        break missingId;
      }

      id = R.id.tv_screen_size;
      TextView tvScreenSize = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenSize == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the last check; reaching the return below means all eighteen views were found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type surfaces only
      // for layouts that otherwise bind fully.
      return new DialogLiveGiftBinding((ConstraintLayout) rootView, btnSendGift, indicator,
          llGiftBottom, llGiftList, llGiftNumber, llGiftTab, tvCoinBalance, tvCoinRecharge,
          tvGiftBackpackBtn, tvGiftExquisiteBtn, tvGiftFansClubBtn, tvGiftHotBtn, tvGiftNobleBtn,
          tvGiftNumber, tvGiftSpecialBtn, tvGoldIngot, tvScreenSize, viewPager);
    }
    // getResourceName converts the stored id into a package:id/entry name, giving a readable
    // message such as one ending in id/tv_gold_ingot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
