/*
 * Turns one list-item click into one of many actions, picked by the integer kind fixed at
 * construction, so a single listener class serves many different adapters. Each case casts the
 * stored adapter and item to the types that case expects, so pairing a kind with another adapter
 * or item type throws ClassCastException only when the click happens. The cases follow a few
 * patterns: sending a follow or unfollow request through UserApiService with a callback that gets
 * the position, moving an adapter's selection field and redrawing all rows, asking for
 * confirmation through CommonTipDialogFragment with a PayResultCallback, or handing the item to
 * the owning activity or listener.
 */
package com.cynoria.live.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.live.entity.LivePkAnchor;
import com.cynoria.moments.entity.MomentsComment;
import com.cynoria.user.activity.AnchorBlackNameListActivity;
import com.cynoria.user.activity.AnchorGiftsActivity;
import com.cynoria.user.activity.AnchorRoomManageActivity;
import com.cynoria.user.activity.FancyNumberActivity;
import com.cynoria.user.activity.MyGoldCoinsActivity;
import com.cynoria.user.activity.PropCardActivity;
import com.cynoria.user.activity.FollowCallback;
import com.cynoria.user.activity.FansAdapter;
import com.cynoria.user.activity.FollowListCallback;
import com.cynoria.user.activity.FollowListAdapter;
import com.cynoria.user.activity.UpdateCheckCallback;
import com.cynoria.user.activity.RechargeCoinAdapter;
import com.cynoria.user.entity.AnchorGifts;
import com.cynoria.user.entity.FancyNumber;
import com.cynoria.user.entity.FollowAndFans;
import com.cynoria.user.entity.Mount;
import com.cynoria.user.entity.PropCard;
import com.cynoria.user.entity.RechargeCoin;

import app.live.dialog.ModalDialogFragment;
import app.live.dialog.MemberAdapter;
import app.live.dialog.LiveMemberManageDialog;

import app.adapter.list.BlackNameAdapter;
import app.adapter.list.AnchorGiftsAdapter;
import app.adapter.list.AnchorRoomAdapter;
import app.adapter.list.FancyNumberAdapter;
import app.adapter.list.MountAdapter;
import app.adapter.list.PropCardAdapter;

import java.util.HashMap;
import java.util.List;

import api.UserApiService;
import api.FancyNumberApi;

import app.ui.dialogs.PropComboAdapter;
import app.ui.dialogs.MountComboAdapter;
import app.ui.dialogs.PropCardComboAdapter;
import app.ui.dialogs.CommonTipDialogFragment;

import app.login.ui.SearchUserAdapter;

import profile.UserAdapter;
import profile.KickOutUserAdapter;
import profile.MountListAdapter;

import retrofit2.Call;

import app.map.DeviceVerifier;

import app.moments.adapter.CommentReplyViewHolder;
import app.moments.adapter.CommentReplyAdapter;

import app.comment.CommentReplyDialogFragment;

import v2.PayResultCallback;

import app.gift.overlay.GiftStateChecker;

import toast.ToastUtils;

import logging.LogUtils;

// Dispatches item clicks of several list adapters by kind.
public final class ClickDispatcher implements View.OnClickListener {
    /** Selects which click handler runs. */
    public final int kind;

    /** Adapter the clicked item belongs to. */
    public final RecyclerView.Adapter adapter;

    /** Captured value used by the handler (e.g. the bound holder or item). */
    public final Object item;

    /** Position of the clicked item. */
    public final int position;

    /**
     * Both constructors set the same four fields; this one takes position before item, the other
     * item before position, and overload resolution picks between them by the static types of the
     * middle arguments.
     */
    public ClickDispatcher(RecyclerView.Adapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * Item before position; otherwise identical to the constructor above.
     */
    public ClickDispatcher(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // kind alone decides what adapter and item are cast to; values 0 to 18 have their own
        // case, and every other value, negative ones included, falls through to the comment-reply
        // default.
        switch (kind) {
            // The clicked view is passed on with the item and position, unlike the other cases,
            // which use it at most as a toast context.
            case 0:
                ((CanPkOrConnMicAnchorAdapter) adapter).onInviteClicked(
                        (LivePkAnchor) item, position, v);
                break;
            // Toggles follow on a fan row: isFollow 1 sends unfollow with final callback argument
            // 0, and any other value (for example 0) sends follow with 1.
            case 1: {
                FansAdapter fansAdapter = (FansAdapter) adapter;
                Context context = fansAdapter.activity;
                // The adapter's activity is only used to reach the application context, which both
                // the service and the callback receive.
                UserApiService apiService = ApiManager.getApiService(context.getApplicationContext(), UserApiService.class);
                HashMap<String, Object> map = new HashMap<>();
                FollowAndFans fan = (FollowAndFans) item;
                map.put("toUserId", fan.getUserId());
                if (fan.getIsFollow() == 1) {
                    Call call = apiService.unfollow(map);
                    call.enqueue(new FollowCallback(fansAdapter, context.getApplicationContext(), position, 0));
                } else {
                    Call call = apiService.follow(map);
                    call.enqueue(new FollowCallback(fansAdapter, context.getApplicationContext(), position, 1));
                }
                break;
            }
            // Follow-list rows test isFollow the other way round from case 1: both 0 and 1 send
            // unfollow, and only other values, such as 2, send follow. The FollowListCallback also
            // gets the row object itself, not only its position.
            case 2: {
                FollowListAdapter followListAdapter = (FollowListAdapter) adapter;
                Context context = followListAdapter.activity;
                UserApiService apiService = ApiManager.getApiService(context.getApplicationContext(), UserApiService.class);
                HashMap<String, Object> map = new HashMap<>();
                FollowAndFans follow = (FollowAndFans) item;
                map.put("toUserId", follow.getUserId());
                if (follow.getIsFollow() != 1 && follow.getIsFollow() != 0) {
                    Call call = apiService.follow(map);
                    call.enqueue(new FollowListCallback(followListAdapter, context.getApplicationContext(), follow, position, 1));
                } else {
                    Call call = apiService.unfollow(map);
                    call.enqueue(new FollowListCallback(followListAdapter, context.getApplicationContext(), follow, position, 0));
                }
                break;
            }
            // Single-choice toggle over recharge packages where selectedIndex -1 means nothing
            // chosen. With selectedIndex 2, clicking row 2 clears it and passes null to the
            // activity; clicking row 4 sets 4 and passes that row's coin.
            case 3: {
                RechargeCoinAdapter rechargeAdapter = (RechargeCoinAdapter) adapter;
                MyGoldCoinsActivity activity = rechargeAdapter.activity;
                if (rechargeAdapter.selectedIndex == position) {
                    // Clicking the selected item clears the selection
                    rechargeAdapter.selectedIndex = -1;
                    activity.applySelectedCoin(null);
                } else {
                    rechargeAdapter.selectedIndex = position;
                    activity.applySelectedCoin((RechargeCoin) item);
                }
                // Redraws every row so the old highlight disappears as well as the new one
                // showing.
                rechargeAdapter.notifyDataSetChanged();
                break;
            }
            // Asks for confirmation before acting on a live-room member; the dialog's type chooses
            // the prompt text, and the callback gets the clicked User, its position and 1.
            case 4: {
                MemberAdapter memberAdapter = (MemberAdapter) adapter;
                LiveMemberManageDialog dialog = memberAdapter.dialog;
                int listType = dialog.type;
                // Types 1, 2 and 3 each have their own text; every other value, 0 included, gets
                // the last one.
                String message = listType == 1 ? "\u786e\u5b9a\u64a4\u9500\u7ba1\u7406\u5458\uff1f"
                        : listType == 2 ? "\u786e\u5b9a\u64a4\u9500\u7981\u8a00\uff1f"
                        : listType == 3 ? "\u786e\u5b9a\u64a4\u9500\u8e22\u51fa\uff1f"
                        : "\u786e\u5b9a\u64a4\u9500\u62c9\u9ed1\uff1f";
                // PayResultCallback is built the same way in cases 4, 5, 7, 15 and 16 with last
                // arguments 1, 3, 4, 6 and 7, and is handed to the tip dialog as its listener;
                // nothing else happens on the click itself.
                PayResultCallback listener = new PayResultCallback(memberAdapter, (User) item, position, 1);
                FragmentActivity activity = dialog.activity;
                new CommonTipDialogFragment(activity, "\u63d0\u793a", message, 0, listener).showTip();
                break;
            }
            // Same confirmation pattern for the blacklist screen, with a fixed prompt and code 3;
            // the activity comes from the adapter rather than from a dialog.
            case 5: {
                BlackNameAdapter blackNameAdapter = (BlackNameAdapter) adapter;
                PayResultCallback listener = new PayResultCallback(blackNameAdapter, (User) item, position, 3);
                AnchorBlackNameListActivity activity = blackNameAdapter.activity;
                new CommonTipDialogFragment(activity, "\u63d0\u793a", "\u786e\u5b9a\u64a4\u9500\u9ed1\u540d\u5355\uff1f", 0, listener).showTip();
                break;
            }
            // A null activity turns the click into a no-op; this case keeps no selection in the
            // adapter.
            case 6: {
                AnchorGiftsActivity activity = ((AnchorGiftsAdapter) adapter).activity;
                if (activity != null) {
                    activity.onItemClick((AnchorGifts.AnchorGiftsItem) item, position);
                }
                break;
            }
            // Confirmation for the room-manager list with a fixed prompt and code 4; the item must
            // be a User.
            case 7: {
                AnchorRoomAdapter roomAdapter = (AnchorRoomAdapter) adapter;
                PayResultCallback listener = new PayResultCallback(roomAdapter, (User) item, position, 4);
                AnchorRoomManageActivity activity = roomAdapter.activity;
                new CommonTipDialogFragment(activity, "\u63d0\u793a", "\u786e\u5b9a\u64a4\u9500\u7ba1\u7406\u5458\uff1f", 0, listener).showTip();
                break;
            }
            // A number with buyStatus 1 only shows a toast and leaves the selection where it was;
            // any other status moves the highlight and then informs the activity if one is set.
            case 8: {
                FancyNumberAdapter fancyNumberAdapter = (FancyNumberAdapter) adapter;
                FancyNumber fancyNumber = (FancyNumber) item;
                if (fancyNumber.getBuyStatus() == 1) {
                    ToastUtils.show(v.getContext(), "\u8be5\u9753\u53f7\u5df2\u51fa\u552e");
                } else {
                    // The highlight moves even when activity is null, so the row looks selected
                    // without the activity knowing.
                    fancyNumberAdapter.selectedPosition = position;
                    fancyNumberAdapter.notifyDataSetChanged();
                    FancyNumberActivity activity = fancyNumberAdapter.activity;
                    if (activity != null) {
                        activity.onItemClick(fancyNumber, position);
                    }
                }
                break;
            }
            // Unlike cases 6, 8 and 10, the activity is used without a null check, so it must be
            // set before any row can be clicked.
            case 9:
                ((MountAdapter) adapter).activity.onItemClick((Mount) item, position);
                break;
            // Selection always moves here: no status is checked before highlighting and forwarding
            // the card.
            case 10: {
                PropCardAdapter propCardAdapter = (PropCardAdapter) adapter;
                propCardAdapter.selectedPosition = position;
                propCardAdapter.notifyDataSetChanged();
                PropCardActivity activity = propCardAdapter.activity;
                if (activity != null) {
                    activity.onItemClick((PropCard) item, position);
                }
                break;
            }
            // Cases 11 to 13 share one pattern on three combo adapters: store the position in the
            // selection field, redraw, then call that adapter's listener field, which must be
            // non-null.
            case 11: {
                PropComboAdapter comboAdapter = (PropComboAdapter) adapter;
                comboAdapter.selectedIndex = position;
                comboAdapter.notifyDataSetChanged();
                comboAdapter.selectListener.onItemClick((FancyNumber.PropComBo) item, position);
                break;
            }
            case 12: {
                MountComboAdapter comboAdapter = (MountComboAdapter) adapter;
                comboAdapter.selectedPosition = position;
                comboAdapter.notifyDataSetChanged();
                comboAdapter.listener.onItemClick((Mount.PropComBo) item, position);
                break;
            }
            case 13: {
                PropCardComboAdapter comboAdapter = (PropCardComboAdapter) adapter;
                comboAdapter.selectedPosition = position;
                comboAdapter.notifyDataSetChanged();
                comboAdapter.appBarConfig.onItemClick((PropCard.PropCombo) item, position);
                break;
            }
            // Same follow toggle as case 1 but keyed on the boolean isFollow and User.getId, and
            // answered by app.login.ui.FollowCallback, a different class from the FollowCallback
            // imported for case 1.
            case 14: {
                SearchUserAdapter searchAdapter = (SearchUserAdapter) adapter;
                Context context = searchAdapter.activity;
                UserApiService apiService = ApiManager.getApiService(context.getApplicationContext(), UserApiService.class);
                HashMap<String, Object> map = new HashMap<>();
                User user = (User) item;
                map.put("toUserId", user.getId());
                if (user.isFollow()) {
                    Call call = apiService.unfollow(map);
                    call.enqueue(new app.login.ui.FollowCallback(searchAdapter, context.getApplicationContext(), position, 0));
                } else {
                    Call call = apiService.follow(map);
                    call.enqueue(new app.login.ui.FollowCallback(searchAdapter, context.getApplicationContext(), position, 1));
                }
                break;
            }
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this works only while the list's fragment is attached; code 6 goes to the callback.
            case 15: {
                UserAdapter userAdapter = (UserAdapter) adapter;
                FragmentActivity activity = userAdapter.fragment.requireActivity();
                PayResultCallback listener = new PayResultCallback(userAdapter, (User) item, position, 6);
                new CommonTipDialogFragment(activity, "\u63d0\u793a", "\u786e\u5b9a\u64a4\u9500\u7981\u8a00\uff1f", 0, listener).showTip();
                break;
            }
            // Same as case 15 for the kick-out list, with code 7.
            case 16: {
                KickOutUserAdapter userAdapter = (KickOutUserAdapter) adapter;
                FragmentActivity activity = userAdapter.fragment.requireActivity();
                PayResultCallback listener = new PayResultCallback(userAdapter, (User) item, position, 7);
                new CommonTipDialogFragment(activity, "\u63d0\u793a", "\u786e\u5b9a\u64a4\u9500\u8e22\u51fa\uff1f", 0, listener).showTip();
                break;
            }
            case 17: {
                profile.FancyNumberAdapter fancyNumberAdapter = (profile.FancyNumberAdapter) adapter;
                FancyNumber fancyNumber = (FancyNumber) item;
                Fragment fragment = fancyNumberAdapter.fragment;
                // Only isExpire 1 counts as expired. Any other value sends the use request.
                // UpdateCheckCallback gets kind 3.
                if (fancyNumber.getIsExpire() != 1) {
                    // The service and the callback both take the fragment's activity, so the
                    // fragment must be attached here; the request body holds only the number's id.
                    FancyNumberApi apiService = ApiManager.getApiService(fragment.requireActivity(), FancyNumberApi.class);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", fancyNumber.getId());
                    Call call = apiService.useFancyNumber(map);
                    call.enqueue(new UpdateCheckCallback(fancyNumberAdapter, fragment.requireActivity(), position, 3));
                } else {
                    ToastUtils.show(fragment.getContext(), "\u8be5\u9753\u53f7\u5df2\u8fc7\u671f");
                }
                break;
            }
            // Expired mounts (isExpire 1) only show a toast; others open a modal dialog built with
            // a GiftStateChecker holding the adapter, mount and position.
            case 18: {
                MountListAdapter mountListAdapter = (MountListAdapter) adapter;
                Mount mount = (Mount) item;
                Fragment fragment = mountListAdapter.fragment;
                if (mount.getIsExpire() == 1) {
                    ToastUtils.show(fragment.requireActivity(), "\u8be5\u5750\u9a91\u5df2\u8fc7\u671f");
                } else {
                    FragmentActivity fragmentActivity = fragment.requireActivity();
                    GiftStateChecker callback = new GiftStateChecker(mountListAdapter, mount, position);
                    ModalDialogFragment dialog = new ModalDialogFragment(fragmentActivity, mount, callback);
                    // The fragment manager is read from the dialog's own activity field, and the
                    // same manager is used for both the lookup and show.
                    FragmentActivity activity = dialog.activity;
                    // Only show the dialog if it is not already on screen
                    if (activity.getSupportFragmentManager().findFragmentByTag("UseMountDialogFragment") == null) {
                        // The tag passed here must match the one searched above, or a second click
                        // would stack another dialog.
                        dialog.show(activity.getSupportFragmentManager(), "UseMountDialogFragment");
                        LogUtils.debug("UseMountDialogFragment \u663e\u793a\u8c03\u7528");
                    } else {
                        LogUtils.debug("UseMountDialogFragment \u5df2\u7ecf\u663e\u793a");
                    }
                }
                break;
            }
            // Handles every unmatched kind: here item is a CommentReplyViewHolder, not a data
            // object, and the comment is read from the adapter's list at position, which must be
            // in range.
            default: {
                CommentReplyAdapter replyAdapter = (CommentReplyAdapter) adapter;
                List comments = replyAdapter.comments;
                MomentsComment comment = (MomentsComment) comments.get(position);
                // Id and parent id are converted to strings for newInstance; the moment id and
                // nickname go in as they are.
                CommentReplyDialogFragment dialog = CommentReplyDialogFragment.newInstance(comment.getMomentId(),
                        String.valueOf(comment.getId()),
                        String.valueOf(comment.getParentId()),
                        comment.getNickName());
                // The submit listener is set after newInstance and before show, with 28 and the
                // adapter as its arguments.
                dialog.submitListener = new DeviceVerifier(28, replyAdapter);
                // The activity is found by unwrapping the holder view's context once: it must be a
                // ContextWrapper whose base context is the AppCompatActivity, otherwise a cast
                // throws.
                dialog.show(((AppCompatActivity) ((ContextWrapper) ((CommentReplyViewHolder) item).itemView.getContext()).getBaseContext())
                        .getSupportFragmentManager(), "CommentReplyDialogFragment");
                break;
            }
        }
    }
}
