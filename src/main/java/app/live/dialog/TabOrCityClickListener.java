/*
 * One click listener with two roles, chosen by the constructor that built it: action 0 selects a
 * gift tab in GiftDialogFragment, and action 1 selects a city in NearbyLiveFragment. The untyped
 * fields items and payload hold a TextView array and a gift list in the first role. In the second
 * role they hold a FlexboxLayout and a CityModel. onClick casts them back according to action.
 */
package app.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;
import com.cynoria.common.R;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.entity.CityModel;

import java.util.ArrayList;

import app.common2.AppHelper;
import app.home.NearbyLiveFragment;
import app.live.api.LiveApi;

public final class TabOrCityClickListener implements View.OnClickListener {
  public final Fragment host;
  public final TextView view;
  public final Object items;
  public final Object payload;
  public final int action;

  public TabOrCityClickListener(GiftDialogFragment giftDialogFragment, TextView v, TextView[] tabViews, ArrayList giftList) {
    this.action = 0;
    this.host = giftDialogFragment;
    this.view = v;
    this.items = tabViews;
    this.payload = giftList;
  }

  @Override
  public void onClick(View v) {
    if (this.action == 0) {
      GiftDialogFragment dlg = (GiftDialogFragment) this.host;
      TextView selTab = this.view;

      // The tab type is parsed from the clicked view's tag, which must be an integer string. A
      // missing tag throws NullPointerException, and non-numeric text throws
      // NumberFormatException.
      int tabId = Integer.parseInt(selTab.getTag().toString());
      dlg.tabType = tabId;
      AppHelper.logInfo("setOnClickListener: mCurrentTab=" + dlg.tabType);

      // The clicked tab is selected before the loop clears every tab in the array. A tab that is
      // also in the array therefore ends up unselected, because the loop runs last.
      selTab.setSelected(true);
      for (TextView tab : (TextView[]) this.items) {
        tab.setSelected(false);
      }

      // The backpack tab fetches its list from the server through GiftActionCallback type 0. Any
      // other tab shows the list given at construction at once and records it as currentGiftList.
      if (selTab.getId() == com.cynoria.live.R.id.tv_gift_backpack_btn) {
        LiveApi apiService = ApiManager.getApiService(dlg.getContext(), LiveApi.class);
        apiService.getBackpackList().enqueue(new GiftActionCallback(dlg, dlg.getContext(), 0));
      } else {
        ArrayList payloadList = (ArrayList) this.payload;
        dlg.updateGiftPager(payloadList);
        dlg.currentGiftList = payloadList;
      }
    } else {
      NearbyLiveFragment dlg = (NearbyLiveFragment) this.host;
      // Reset every city item to the unselected look
      for (int i = 0; i < ((FlexboxLayout) this.items).getChildCount(); i++) {
        TextView row = (TextView) ((FlexboxLayout) this.items).getChildAt(i);
        row.setBackground(ContextCompat.getDrawable(dlg.requireContext(), R.drawable.bg_item_city));
        row.setTextColor(ContextCompat.getColor(dlg.requireContext(), R.color.white));
      }
      // After every city item is reset, only the clicked one gets the location background and the
      // highlight text colour.
      this.view.setBackground(ContextCompat.getDrawable(dlg.requireContext(), R.drawable.btn_location));
      this.view.setTextColor(ContextCompat.getColor(dlg.requireContext(), R.color.color_00FF94));
      CityModel city = (CityModel) this.payload;
      city.getId();
      // The city name becomes the fragment's province and is shown in its header view. Then the
      // popup closes and the list reloads from the first page.
      dlg.province = city.getName();
      dlg.currentCityView.setText(dlg.province);
      dlg.cityPopup.dismiss();
      dlg.loadFirstPage();
    }
  }

  public TabOrCityClickListener(NearbyLiveFragment fragment, FlexboxLayout flexboxLayout, TextView textView, CityModel city, int i) {
    this.action = 1;
    this.host = fragment;
    this.items = flexboxLayout;
    this.view = textView;
    this.payload = city;
  }
}
