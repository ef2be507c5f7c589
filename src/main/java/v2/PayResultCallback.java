package v2;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.entity.TradeAccount;

import java.util.HashMap;

import api.TradeApi;
import app.adapter.list.AnchorRoomAdapter;
import app.adapter.list.BlackNameAdapter;
import app.live.api.LiveApi;
import app.live.dialog.LiveMemberManageDialog;
import app.live.dialog.MemberAdapter;
import app.login.ui.RequestResultCallback;
import app.media.CardUseCallback;
import app.ui.dialogs.AccountListAdapter;
import app.ui.dialogs.DialogCallback;
import profile.UserAdapter;
import profile.KickOutUserAdapter;
import retrofit2.Call;

/**
 * The confirmation of removing a row from a list: adapter is the list's adapter, item the row's
 * entity and position its index. kind picks the list; 5 removes a payout account of the withdraw
 * account dialog (CardUseCallback 27 then updates the list). The revoke confirmations send the
 * row's user as userId: 1 the live member dialog (its type picks manager, mute, kick or blacklist;
 * CardUseCallback 15), 3 the anchor's blacklist (CardUseCallback 23), 4 the room managers
 * (CardUseCallback 24), 6 the muted list and 7 the kicked list (RequestResultCallback 2 and 3);
 * each drops the row once the server agrees.
 */
public final class PayResultCallback implements DialogCallback {
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public PayResultCallback(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onSure() {
        switch (kind) {
            case 5: {
                FragmentActivity activity = ((AccountListAdapter) adapter).dialog.requireActivity();
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", ((TradeAccount) item).getId());
                ApiManager.getApiService(activity, TradeApi.class).removeTradeAccount(params)
                        .enqueue(new CardUseCallback(this, activity, 27));
                break;
            }
            case 1: {
                LiveMemberManageDialog dialog = ((MemberAdapter) adapter).dialog;
                LiveApi liveApi = ApiManager.getApiService(dialog.activity, LiveApi.class);
                HashMap<String, Object> params = userParams();
                Call<ApiResponse<String>> call = dialog.type == 1 ? liveApi.cancelManagerRole(params)
                        : dialog.type == 2 ? liveApi.removeFromBanned(params)
                        : dialog.type == 3 ? liveApi.removeFromKicking(params)
                        : liveApi.removeFromBlacklist(params);
                call.enqueue(new CardUseCallback(this, dialog.activity, 15));
                break;
            }
            case 3: {
                FragmentActivity activity = ((BlackNameAdapter) adapter).activity;
                ApiManager.getApiService(activity, LiveApi.class).removeFromBlacklist(userParams())
                        .enqueue(new CardUseCallback(this, activity, 23));
                break;
            }
            case 4: {
                FragmentActivity activity = ((AnchorRoomAdapter) adapter).activity;
                ApiManager.getApiService(activity, LiveApi.class).cancelManagerRole(userParams())
                        .enqueue(new CardUseCallback(this, activity, 24));
                break;
            }
            case 6: {
                FragmentActivity activity = ((UserAdapter) adapter).fragment.requireActivity();
                ApiManager.getApiService(activity, LiveApi.class).removeFromBanned(userParams())
                        .enqueue(new RequestResultCallback(this, activity, 2));
                break;
            }
            case 7: {
                FragmentActivity activity = ((KickOutUserAdapter) adapter).fragment.requireActivity();
                ApiManager.getApiService(activity, LiveApi.class).removeFromKicking(userParams())
                        .enqueue(new RequestResultCallback(this, activity, 3));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCancel() {
    }

    private HashMap<String, Object> userParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", ((User) item).getId());
        return params;
    }
}
