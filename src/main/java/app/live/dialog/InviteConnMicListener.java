/*
 * Handles the start button in the anchor list for inviting another anchor to connect. It sends a
 * PK invite with the chosen anchor id and inviteType 1, and passes the reply to
 * ResponseDispatchCallback with action 9 and the host fragment. The host fragment is dismissed
 * right away, without waiting for the reply.
 */
package app.live.dialog;

import androidx.fragment.app.Fragment;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.fragment.InviteConnMicAnchorListFragment;
import com.cynoria.user.activity.ResponseDispatchCallback;

import java.util.HashMap;

import app.common2.AppHelper;
import app.live.api.LiveApi;

public final class InviteConnMicListener implements InviteConnMicAnchorListFragment.OnStartConnMicClickListener {
  public final TabSwitchListener host;

  public InviteConnMicListener(TabSwitchListener dialog) {
    this.host = dialog;
  }

  @Override
  public void onStartConnMicClick(Long anchorId) {
    AppHelper.logInfo("邀请连线按钮被点击");
    Fragment hostFrag = host.fragment;
    // requireContext throws when the fragment is detached, so this click must arrive while it is
    // attached.
    LiveApi apiService = ApiManager.getApiService(hostFrag.requireContext(), LiveApi.class);
    HashMap<String, String> params = new HashMap<>();
    params.put("anchorId", String.valueOf(anchorId));
    params.put("inviteType", "1");
    apiService.sendPkInvite(params)
        .enqueue(new ResponseDispatchCallback(hostFrag, hostFrag.requireContext(), anchorId, 9));
    host.fragment.dismiss();
  }
}
