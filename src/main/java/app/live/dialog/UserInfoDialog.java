/*
 * Bottom sheet that shows one user in a live room. It is built with the room ids and display
 * options. In onCreateView it inflates its layout hidden, requests the user info for roomId, and
 * hands the root view to ResponseDispatchCallback with action 12. UserDialogActionListener,
 * UserDialogButtonListener and FollowCallback read and update its public fields (user, followText,
 * avatarView and callback), so these must be set before those listeners run.
 */
package app.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R;
import com.cynoria.user.activity.ResponseDispatchCallback;

import api.UserApiService;
import base.BaseBottomSheetFragment;

public final class UserInfoDialog extends BaseBottomSheetFragment {
  public final long roomId;
  public final String streamId;
  public final Long anchorId;
  public final long liveId;
  public final String roomNo;
  public final boolean allowActions;
  public final boolean showFollow;
  public final boolean showReport;
  public final boolean showChat;
  /**
   * Follow label and icon that FollowCallback restyles after a follow or unfollow; they must be
   * non-null by then.
   */
  public TextView followText;
  public ImageView avatarView;
  /**
   * The user being shown. UserDialogButtonListener reads its id without a null check.
   */
  public User user;
  public UserDialogCallback callback;

  // The system re-creates a shown dialog through this; onCreate closes such a copy.
  public UserInfoDialog() {
    // Passes zero ids, null strings and false for every flag.
    this(0, null, null, null, 0, false, false, false, false);
  }

  public UserInfoDialog(long roomId, Long anchorId, String streamId, String roomNo, long liveId, boolean allowActions,
                        boolean showFollowBtn, boolean showReportBtn, boolean showChatBtn) {
    this.roomId = roomId;
    this.anchorId = anchorId;
    this.streamId = streamId;
    this.roomNo = roomNo;
    this.liveId = liveId;
    this.allowActions = allowActions;
    this.showFollow = showFollowBtn;
    this.showReport = showReportBtn;
    this.showChat = showChatBtn;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    // A copy re-created by the system has lost the user and room it was opened for.
    if (savedInstanceState != null) dismissAllowingStateLoss();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.dialog_live_user, container, false);
    // Stay hidden until the user data has loaded
    rootView.setVisibility(View.INVISIBLE);
    UserApiService userApi = ApiManager.getApiService(getContext(), UserApiService.class);
    // The lookup uses roomId as its id, with a fixed second argument of 1.
    userApi.getUserInfoById(roomId, 1)
        .enqueue(new ResponseDispatchCallback(this, getContext(), rootView, 12));
    return rootView;
  }
}
