/*
 * Handles clicks from the PK anchor list for an AnchorPkOptDialog. An invite sends a request for
 * the given anchor, and a random PK goes to the dialog's pkOptions listener.
 */
package app.live.dialog;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.fragment.InvitePkAnchorListFragment;

import app.common2.AppLog;
import app.live.api.LiveApi;
import app.media.CardUseCallback;
import app.mapengine.MapEngineUtils;

import java.util.HashMap;

public final class InvitePkClickListener implements InvitePkAnchorListFragment.OnStartPkClickListener {
    public final AnchorPkOptDialog fragment;

    public InvitePkClickListener(AnchorPkOptDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInvitePkClick(Long anchorId) {

        AppLog.logInfo("邀请PK按钮被点击");
        AnchorPkOptDialog fragment = this.fragment;
        LiveApi apiService = ApiManager.getApiService(fragment.getContext(), LiveApi.class);
        // Both values are sent as strings, and the response goes to a CardUseCallback built with
        // code 12.
        HashMap params = new HashMap();
        params.put("anchorId", String.valueOf(anchorId));
        params.put("inviteType", "2");
        apiService.sendPkInvite(params).enqueue(new CardUseCallback(fragment, fragment.getContext(), 12));

    }

    @Override
    public final void onRandomPkClick(boolean isOnline) {
        AppLog.logInfo("随机PK按钮被点击");

        AnchorPkOptDialog fragment = this.fragment;
        // When isOnline is false, only a toast is shown and the dialog stays open.
        if (!isOnline) {
            MapEngineUtils.showToast(fragment.getContext(), "未匹配到合适的主播，稍后再试！");
            return;
        }
        PkActionListener pkListener = fragment.pkOptions;
        // The dialog is dismissed only if a listener is set; otherwise the click does nothing.
        if (pkListener != null) {
            pkListener.randomPkAnchor();
            fragment.dismiss();
        }
    }
}
