/*
 * Bottom sheet for forming a team. It shows the team's members in a horizontal list with red and
 * blue team buttons, a PK switch, and a paged vertical list of anchors that can be invited. It is
 * constructed with a team id and a group id. onViewCreated builds both lists, calls loadTeamData
 * for the member info, and starts the first invite page through a DeferredUpdateRunnable. Replies
 * go to LinkMemberCallback and ResponseDispatchCallback, which are given this dialog; switch,
 * member, scroll and button events go to helper listeners that also receive it. A
 * GroupCustomMessageListener is registered with the IM SDK only between onStart and onStop.
 */
package app.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.api.LiveApi;
import app.map.TaggedWrapper;
import base.BaseBottomSheetFragment;
import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R;
import com.cynoria.live.adapter.InviteMoreUsersAdapter;
import com.cynoria.live.adapter.TeamInviteAdapter;
import com.cynoria.live.databinding.DialogTeamFormationModeBinding;
import com.cynoria.user.activity.CheckedChangeListener;
import com.cynoria.user.activity.ResponseDispatchCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import paging.PageParams;

import java.util.HashMap;

/**
 * 组队 - 选择组队模式
 */
public final class TeamFormationDialog extends BaseBottomSheetFragment {

    public ProgressBar loadMoreProgress;
    public RecyclerView inviteAnchorList;
    /**
     * Fixed at construction; both are null in an instance re-created by the framework.
     */
    public final String teamId;
    public final Long groupId;
    public TeamInviteAdapter teamInviteAdapter;
    public InviteMoreUsersAdapter inviteMoreUsersAdapter;
    public DialogTeamFormationModeBinding binding;
    public Switch pkSwitch;
    /**
     * Set to true in onViewCreated before the first invite page is requested.
     */
    public boolean isRefreshing = false; // 刷新状态标志
    /**
     * Page of the idle-anchor list; it is reset to 1 before the first load.
     */
    public Integer currentPage = 1;    // 当前页码
    public boolean isPkEnabled = false;
    public boolean isInvited = false;
    public boolean isDestroyed = true;
    public TaggedWrapper inviteCallback;

    /**
     * Created once per instance with this dialog and the code 1, so the same object is added in
     * onStart and removed in onStop and onDestroy.
     */
    public final GroupCustomMessageListener msgListener = new GroupCustomMessageListener(this, 1);

    public TeamFormationDialog(String teamId, Long groupId) {
        super();
        this.teamId = teamId;
        this.groupId = groupId;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public TeamFormationDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
        // A copy re-created by the system has lost the team, group and callback it was opened for.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogTeamFormationModeBinding.inflate(inflater, container, false);
        pkSwitch = binding.pkSwitchButton;
        loadMoreProgress = binding.progressBarLoadMore;
        inviteAnchorList = binding.rvInviteAnchor;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        isDestroyed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so each visible period has exactly one registration.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adapters are created only if absent, so a view rebuilt for the same instance reuses
        // them.
        if (teamInviteAdapter == null) {
            teamInviteAdapter = new TeamInviteAdapter();
        }

        binding.rvTeamInvite.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvTeamInvite.setAdapter(teamInviteAdapter);

        // Sent before the listeners below are attached; the reply goes to LinkMemberCallback with
        // the code 1.
        loadTeamData();

        pkSwitch.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        // Clicks on each row's red and blue buttons map to MemberActionListener indices 0 and 1.
        teamInviteAdapter.addOnItemChildClickListener(R.id.btn_red_team, new MemberActionListener(this, 0));
        teamInviteAdapter.addOnItemChildClickListener(R.id.btn_blue_team, new MemberActionListener(this, 1));

        inviteAnchorList.setLayoutManager(new LinearLayoutManager(requireContext()));
        isRefreshing = true;
        currentPage = 1;
        // runOnUiThread runs its action at once when called on the UI thread, as here, so this
        // runs before inviteMoreUsersAdapter is created below.
        requireActivity().runOnUiThread(new DeferredUpdateRunnable(this, 0));
        if (inviteMoreUsersAdapter == null) {
            inviteMoreUsersAdapter = new InviteMoreUsersAdapter();
        }
        inviteAnchorList.setAdapter(inviteMoreUsersAdapter);
        // The scroll listener is given this dialog, so it can reach the public currentPage,
        // isRefreshing and loadMoreProgress.
        inviteAnchorList.addOnScrollListener(new LinkMemberScrollListener(this));

        // 绑定按钮点击事件
        binding.btnCancel.setOnClickListener(new StartPkClickListener(this, 0));
        // StartPkClickListener index 0 is the cancel button and index 1 is the start-PK text.
        binding.tvStartPk.setOnClickListener(new StartPkClickListener(this, 1));
    }

    /**
     * Static helper that takes the dialog explicitly. When on, the thumb uses the primary colour
     * and the track pink; when off, white and gray. It needs an attached dialog because it calls
     * requireContext.
     */
    public static void applySwitchTint(TeamFormationDialog dialog, boolean enabled) {
        // 根据开关状态设置颜色
        if (enabled) {
            dialog.pkSwitch.setThumbTintList(ContextCompat.getColorStateList(dialog.requireContext(), com.cynoria.common.R.color.colorPrimary));
            dialog.pkSwitch.setTrackTintList(ContextCompat.getColorStateList(dialog.requireContext(), com.cynoria.common.R.color.pink));
        } else {
            dialog.pkSwitch.setThumbTintList(ContextCompat.getColorStateList(dialog.requireContext(), com.cynoria.common.R.color.white));
            dialog.pkSwitch.setTrackTintList(ContextCompat.getColorStateList(dialog.requireContext(), com.cynoria.common.R.color.gray_8F8F8F));
        }
    }

    public void loadTeamData() {
        LiveApi api = ApiManager.getApiService(getContext(), LiveApi.class);
        HashMap<String, String> param = new HashMap<>();
        // The request body is a map with the single key "id".
        param.put("id", teamId);
        api.getLinkMemberInfo(param).enqueue(new LinkMemberCallback(this, getContext(), 1));
    }

    public void loadInviteUsers(Integer page) {
        LiveApi api = ApiManager.getApiService(requireContext(), LiveApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", 0);
        params.put("type", "2");
        // Fixed filters tab 0 and type "2", plus the paging entries that PageParams.build makes
        // from page and 10.
        params.putAll(PageParams.build(page, 10));

        // ResponseDispatchCallback is given this dialog, the context, the requested page and the
        // code 13.
        api.getIdlePkAnchors(params).enqueue(
            new ResponseDispatchCallback(this, requireContext(), page, 13));
    }
}
