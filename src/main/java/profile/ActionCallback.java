/*
 * Sends one network result to one of three screens, chosen by kind. Kind 0 means target is a
 * MountListAdapter and the call toggled a mount. Kind 1 means target is a LiveFragment, and any
 * other value means a NearbyLiveFragment; both of those calls entered a live room. The constructor
 * stores the target, the clicked item in extra and its list position, and onError and onSuccess
 * cast them back using the same kind switch. Errors only show a toast, while successes either
 * update the mount list or open a screen for the room.
 */
package profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.activity.LiveAudienceActivity;
import com.cynoria.live.activity.LiveVideoActivity;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.user.entity.Mount;

import app.home.LiveFragment;
import app.home.NearbyLiveFragment;
import app.mapengine.MapEngineUtils;
import app.utils.MiscUtils;

import java.util.ArrayList;

public final class ActionCallback extends RetrofitCallback {
    public final Object target;
    public final int kind;
    /**
     * The clicked item: a Mount when kind is 0, otherwise a LiveRoom. It is cast without checks,
     * so its type must match kind.
     */
    public final Object extra;
    /**
     * Index of the clicked item in the target's list. The mount branch enables only this index,
     * and the room branches pass it on or re-map it.
     */
    public final int position;

    public ActionCallback(Object target, Context context, Object extra, int position, int kind) {
        super(context);
        this.target = target;
        this.extra = extra;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onError(int code, Object data, String responseMsg) {
        switch (kind) {
            case 0:
                MountListAdapter adapter = (MountListAdapter) target;
                // A toast needs an attached activity, so a detached fragment drops the error
                // without showing anything.
                if (adapter.fragment.getActivity() == null) {
                    break;
                }
                MapEngineUtils.showToast(adapter.fragment.requireActivity(), responseMsg);
                break;
            case 1: {
                LiveFragment fragment = (LiveFragment) target;
                if (fragment.getContext() == null) {
                    break;
                }
                // The room-entry failure text and the server message are joined with a full-width
                // colon.
                MapEngineUtils.showToast(fragment.requireContext(),
                        fragment.getString(R.string.enter_room_fail) + "：" + responseMsg);
                break;
            }
            default: {
                NearbyLiveFragment fragment = (NearbyLiveFragment) target;
                if (fragment.getContext() == null) {
                    break;
                }
                MapEngineUtils.showToast(fragment.requireContext(),
                        fragment.getString(R.string.enter_room_fail) + "：" + responseMsg);
                break;
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onSuccess(Object data) {
        switch (kind) {
            case 0: {
                // Toggles the state: a disabled mount (0) gives 1 and an enabled one gives 0. It
                // is read once before the loop, so the loop's own writes cannot change it.
                int isChecked = ((Mount) extra).getIsEnable() == 0 ? 1 : 0;
                //目前只能同时使用一个，因此使用最新点击的覆盖
                for (int idx = 0; idx < ((MountListAdapter) target).items.size(); idx++) {
                    // Only one mount can be on at a time. For example, clicking a disabled mount
                    // at position 2 of 4 gives 0,0,1,0, and clicking it again gives all zeros.
                    if (idx == position) {
                        ((Mount) ((MountListAdapter) target).items.get(idx)).setIsEnable(isChecked);
                    } else {
                        ((Mount) ((MountListAdapter) target).items.get(idx)).setIsEnable(0);
                    }
                }
                ((MountListAdapter) target).notifyDataSetChanged();
                //提示
                MountListAdapter markerBottomSheeter = (MountListAdapter) target;
                String successHint = "佩戴成功";
                // The list was already updated above, so a detached fragment skips only the toast
                // and the config request.
                if (markerBottomSheeter.fragment.getActivity() == null) {
                    break;
                }
                MapEngineUtils.showToast(markerBottomSheeter.fragment.requireActivity(), successHint);
                MiscUtils.requestAppConfig(markerBottomSheeter.fragment.requireActivity());
                break;
            }
            case 1: {
                LiveFragment fragment = (LiveFragment) target;
                // Starting an activity needs an attached fragment with a context and an activity,
                // so if any of these is missing the method returns.
                if (fragment.getContext() == null || !fragment.isAdded() ||
                        fragment.getActivity() == null) {
                    return;
                }
                LiveRoom liveRoom = (LiveRoom) extra;
                // Live type 1 opens the audience screen and type 2 does nothing. Every other type
                // plays the recording from its URL.
                if (liveRoom.getLiveType() == 1) {
                    Intent intent = new Intent(fragment.getContext(), LiveAudienceActivity.class);
                    // The position, paging state, tab and full item list are passed so the
                    // audience screen can continue from the same list and page.
                    intent.putExtra("selectedPosition", position);
                    intent.putExtra("currentPage", fragment.currentPage);
                    intent.putExtra("pageSize", fragment.pageSize);
                    intent.putExtra("tabCode", fragment.tabCode);
                    intent.putExtra("roomNo", liveRoom.getRoomNo());
                    intent.putParcelableArrayListExtra("liveListAll", fragment.items);
                    fragment.startActivity(intent);
                } else if (liveRoom.getLiveType() != 2) {
                    Intent intent = new Intent(fragment.getContext(), LiveVideoActivity.class);
                    intent.putExtra("recordedUrl", liveRoom.getRecordedUrl());
                    fragment.startActivity(intent);
                }
                break;
            }
            default: {
                NearbyLiveFragment fragment = (NearbyLiveFragment) target;
                // The method also stops when liveRooms is empty, because the room lookup below
                // indexes it by position.
                if (fragment.getContext() == null || !fragment.isAdded() ||
                        fragment.getActivity() == null || fragment.liveRooms.isEmpty()) {
                    return;
                }
                LiveRoom liveRoom = (LiveRoom) extra;
                // Unlike the LiveFragment branch, only types 1 and 0 open a screen here; any other
                // type does nothing.
                if (liveRoom.getLiveType() == 1) {
                    ArrayList<LiveRoom> rooms = fragment.getRoomsAround(position);
                    Intent intent = new Intent(fragment.getContext(), LiveAudienceActivity.class);
                    //重定向最新的选中索引
                    int realindex = 0;
                    ArrayList<LiveRoom> nearbyRooms = fragment.getRoomsAround(position);
                    int rindex = 0;
                    for (int index = 0; index < nearbyRooms.size(); index++) {
                        LiveRoom room = nearbyRooms.get(index);
                        if (room.getRoomNo().equals(((LiveRoom) fragment.liveRooms.get(position)).getRoomNo())) {
                            rindex = index;
                            break;
                        }
                    }
                    realindex = rindex;
                    intent.putExtra("selectedPosition", realindex);
                    intent.putExtra("currentPage", fragment.currentPage);
                    intent.putExtra("pageSize", fragment.pageSize);
                    intent.putExtra("tabCode", fragment.tabCode);
                    intent.putExtra("province", fragment.province);
                    intent.putExtra("roomNo", liveRoom.getRoomNo());
                    intent.putParcelableArrayListExtra("liveListAll", rooms);
                    fragment.startActivity(intent);
                } else if (liveRoom.getLiveType() == 0) {
                    Intent intent = new Intent(fragment.getContext(), LiveVideoActivity.class);
                    intent.putExtra("recordedUrl", liveRoom.getRecordedUrl());
                    fragment.startActivity(intent);
                }
                break;
            }
        }
    }
}
