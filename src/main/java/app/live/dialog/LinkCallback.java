/*
 * Retrofit callback for requests made from PkOptionsDialog, where mode picks how a reply is
 * handled. On failure, every mode shows the server message as a toast if the dialog still has a
 * context. On success, mode 0 closes the dialog, mode 1 fills the invite list from the returned
 * members, and any other mode takes no action.
 */
package app.live.dialog;

import android.content.Context;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.entity.LiveLinkMemberInfo;

import java.util.List;

import app.mapengine.MapEngineUtils;

public final class LinkCallback extends RetrofitCallback {
    public final int mode;
    public final PkOptionsDialog fragment;

    public LinkCallback(PkOptionsDialog fragment, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void onError(int code, Object data, String msg) {
        switch (mode) {
            case 0:
                Boolean bool = (Boolean) data;
                PkOptionsDialog fragment = this.fragment;
                Context context = fragment.getContext();
                // getContext returns null once the fragment is detached, so a reply that arrives
                // after the dialog has gone away shows no toast.
                if (context != null) {
                    MapEngineUtils.showToast(fragment.getContext(), msg);
                }
                break;
            case 1:
                LiveLinkMemberInfo info = (LiveLinkMemberInfo) data;
                Context memberContext = this.fragment.getContext();
                if (memberContext != null) {
                    MapEngineUtils.showToast(memberContext, msg);
                }
                break;
            default:
                Boolean result = (Boolean) data;
                PkOptionsDialog owner = this.fragment;
                Context ownerContext = owner.getContext();
                if (ownerContext != null) {
                    MapEngineUtils.showToast(owner.getContext(), msg);
                }
        }

    }

    public final void onSuccess(Object data) {
        LiveLinkMemberInfo memberInfo;
        Boolean result;
        PkOptionsDialog owner;
        switch (mode) {
            case 0:
                result = (Boolean) data;
                owner = this.fragment;
                // The dialog closes only after the server confirms, not at the moment the request
                // is sent.
                owner.dismiss();
                break;
            case 1:
                memberInfo = (LiveLinkMemberInfo) data;
                memberInfo.toString();
                // The member list from the reply is handed to the invite adapter in a single call.
                this.fragment.inviteAdapter.submitList((List) memberInfo.getMemberInfoList());
                break;
            default:
                result = (Boolean) data;
        }

    }
}
