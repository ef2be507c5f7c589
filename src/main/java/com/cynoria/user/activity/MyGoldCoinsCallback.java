/*
 * Serves as three callbacks for the gold-coin recharge screen. It opens the recharge agreement
 * when that link text is tapped, keeps the tapped payment type checked and stored, and sizes a
 * footer to the navigation bar. Each method reaches the screen through the same activity
 * reference.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.cynoria.common.AgreementActivity;
import com.cynoria.user.entity.PayType;

import app.animation.BaseListAdapter;
import app.animation.ChangeListener;
import app.media.TextClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class MyGoldCoinsCallback implements OnApplyWindowInsetsListener, TextClickListener, ChangeListener {
   public final MyGoldCoinsActivity activity;

   public MyGoldCoinsCallback(MyGoldCoinsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTextClick(String text) {
      int defaultValue = MyGoldCoinsActivity.defaultValue;
      MyGoldCoinsActivity activity = this.activity;
      // Only the exact bracketed title 《用户充值协议》 opens the agreement; any other tapped text does
      // nothing.
      boolean isAgreement = text.equals("《用户充值协议》");
      if (isAgreement) {
         Intent intent = new Intent((Context) activity, AgreementActivity.class);
         intent.putExtra("url", "RECHARGE_AGREEMENT_SETTING");
         intent.putExtra("title", "用户充值协议");
         ((Context) activity).startActivity(intent);
      }

   }

   @Override
   public void onEntranceChanged(BaseListAdapter adapter, int position) {
      MyGoldCoinsActivity activity = this.activity;
      Iterator<PayType> iterator = activity.pendingItems.iterator();

      // Every entry in pendingItems is unchecked before the tapped entry is checked.
      while (iterator.hasNext()) {
         PayType payType = iterator.next();
         payType.setChecked(false);
      }

      Object item = adapter.getItem(position);
      ((PayType) item).setChecked(true);
      item = adapter.getItem(position);
      int payMode = ((PayType) item).getPayType();
      // The tapped entry's pay type is stored in payMode, and the adapter is redrawn so the new
      // check state shows.
      activity.payMode = payMode;
      activity.rechargeAdapter.notifyDataSetChanged();
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      int defaultValue = MyGoldCoinsActivity.defaultValue;
      MyGoldCoinsActivity activity = this.activity;
      int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
      ViewGroup.LayoutParams layoutParams = activity.binding.footerView.getLayoutParams();
      // The footer height equals the navigation bar's bottom inset; for example, a 48 px bar gives
      // a 48 px footer.
      layoutParams.height = bottom;
      activity.binding.footerView.setLayoutParams(layoutParams);
      // The insets are returned as received, without being consumed.
      return insets;
   }
}
