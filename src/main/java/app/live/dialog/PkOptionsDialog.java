/*
 * Bottom sheet with options for an ongoing link or PK with another anchor. onCreateView picks its
 * state from pkStatus and isTeam: in PK (status 2) the stop button reads "end PK" and the invite
 * list is hidden. Otherwise the sheet shows the linking state and, when teaming, loads the link
 * members into a horizontal invite list and shows the start-PK button; without teaming it shows
 * the one-game button. Button taps go to PkClickListener, results of its two requests go to
 * LinkCallback, and a group message listener is registered while the sheet is started.
 */
package app.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R$style;
import com.cynoria.live.adapter.KeepInviteAdapter;
import com.cynoria.live.databinding.DialogAnchorPkingOptBinding;
import com.tencent.imsdk.v2.V2TIMManager;

import app.bridge.CallbackHub;
import app.live.api.LiveApi;
import base.BaseBottomSheetFragment;

import java.util.HashMap;

/**
 * <p>
 *     PK操作描述
 * </p>
 *
 **/
public final class PkOptionsDialog extends BaseBottomSheetFragment {
    /**
     * 主播名称
     */
    public final String anchorName;

    public final String roomId;
    /**
     * PK状态：2 表示 PK 中
     * </p> 如果在PK中，则显示结束PK，否则显示结束连线
     */
    public final int pkStatus;
    /**
     * 是否开启组队
     */
    public final boolean isTeam;
    public final Long teamId;
    public PkController callback;
    public TeamFormationDialog linkDialog;
    public DialogAnchorPkingOptBinding binding;
    public KeepInviteAdapter inviteAdapter;
    /**
     * Registered in onStart, removed in onStop, and removed again in onDestroy.
     */
    public final GroupCustomMessageListener msgListener = new GroupCustomMessageListener(this, 0);

    /**
     * PkOptionsDialog
     *
     * @param anchorName     anchorName
     * @param roomId         roomId
     * @param pkStatus       2-pk中
     * @param invitedUserId  invitedUserId
     * @param isTeamUser     是否组队中，true 时显示邀请列表
     * @param teamId         teamId
     */
    public PkOptionsDialog(String anchorName, String roomId, int pkStatus, Long invitedUserId, boolean isTeamUser, Long teamId) {
        this.anchorName = anchorName;
        this.roomId = roomId;
        this.pkStatus = pkStatus;
        this.isTeam = isTeamUser;
        this.teamId = teamId;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public PkOptionsDialog() {
        this(null, null, 0, null, false, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the BottomDialog theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R$style.BottomDialog);
        // A copy re-created by the system has lost the room and the controller it was opened for.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAnchorPkingOptBinding.inflate(inflater, container, false);
        binding.tvAnchorName.setText(anchorName);
        if (pkStatus == 2) {
            binding.tvState.setText("正在PK中");
            binding.btnStopPk.setText("结束PK");
            binding.rvKeepInvite.setVisibility(View.GONE);
        } else {
            if (isTeam) {
                binding.rvKeepInvite.setVisibility(View.VISIBLE);
                // The member request is enqueued, so its result only arrives after this method has
                // set up inviteAdapter below.
                fetchInviteById();
                binding.btnStratPk.setVisibility(View.VISIBLE);
                binding.btnOneGame.setVisibility(View.GONE);
            } else {
                binding.btnStratPk.setVisibility(View.GONE);
                binding.btnOneGame.setVisibility(View.VISIBLE);
                binding.rvKeepInvite.setVisibility(View.GONE);
            }
            binding.tvState.setText("连线中");
            binding.btnStopPk.setText("结束连线");
        }
        // PkClickListener modes 0, 1 and 2 map to the stop, start-PK and one-game buttons.
        binding.btnStopPk.setOnClickListener(new PkClickListener(this, 0));
        binding.btnStratPk.setOnClickListener(new PkClickListener(this, 1));
        binding.btnOneGame.setOnClickListener(new PkClickListener(this, 2));

        // The adapter survives view re-creation, so a rebuilt view reuses it and its items.
        if (inviteAdapter == null) {
            inviteAdapter = new KeepInviteAdapter();
        }
        binding.rvKeepInvite.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvKeepInvite.setAdapter(inviteAdapter);
        inviteAdapter.setOnItemClickListener(new CallbackHub(8, this));
        return binding.getRoot();
    }


    /**
     * Static helper that takes the dialog explicitly; it sends the invite with the given type and
     * routes the reply to LinkCallback mode 0, and it needs an attached dialog for its context.
     */
    public static void fetchInviteByType(PkOptionsDialog dialog, int inviteType) {
        final LiveApi apiService = ApiManager.getApiService(dialog.getContext(), LiveApi.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("inviteType", String.valueOf(inviteType));
        apiService.sendPkInvite(params).enqueue(new LinkCallback(dialog , dialog.getContext(), 0));
    }

    /**
     * Requests link member info for roomId; the reply goes to LinkCallback mode 1.
     */
    public void fetchInviteById() {
        LiveApi apiService = ApiManager.getApiService(getContext(), LiveApi.class);
        HashMap<String, String> m = new HashMap<>();
        m.put("id", roomId);

        apiService.getLinkMemberInfo(m).enqueue(new LinkCallback(this, getContext(), 1));
    }
    @Override
    public void onStart() {
        super.onStart();

        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
    }

    /**
     * Removing the listener here keeps it off whenever the sheet is not started.
     */
    @Override
    public void onStop() {
        super.onStop();

        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
    }
}
