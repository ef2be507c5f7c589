/*
 * Reacts to the PK on/off switch in AnchorPkOptDialog. It first stores the checked state in the
 * dialog's mIsOpenPk. It then posts a room setting with the dialog's pkTitle as roomNo, isOpen "1"
 * or "0", and setType "1". When the server answers, PkRequestCallback type 0 notifies the dialog's
 * listener and restyles the switch.
 */
package app.live.dialog;

import android.widget.CompoundButton;

import com.cynoria.common.network.ApiManager;

import java.util.HashMap;

import app.common2.AppHelper;
import app.live.api.LiveApi;

public final class PkSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final AnchorPkOptDialog pkSettings;

  public PkSwitchCheckedListener(AnchorPkOptDialog dialog) {
    this.pkSettings = dialog;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    AnchorPkOptDialog host = pkSettings;
    host.mIsOpenPk = isChecked;
    AppHelper.logInfo("onCreateView,22mIsOpenPk=" + host.mIsOpenPk);

    LiveApi api = ApiManager.getApiService(pkSettings.getContext(), LiveApi.class);
    HashMap<String, String> params = new HashMap<>();
    params.put("roomNo", pkSettings.pkTitle);
    params.put("isOpen", pkSettings.mIsOpenPk ? "1" : "0");
    params.put("setType", "1");
    api.setRoomSetting(params).enqueue(
        new PkRequestCallback(this, pkSettings.getContext(), isChecked, 0));
  }
}
