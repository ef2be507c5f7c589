/*
 * Bottom dialog listing one category of room members, chosen by type: 1 managers, 2 muted, 3
 * kicked, any other value the blacklist. The same mapping picks both the title and the API call.
 * onCreateView builds the list, adapter and listeners and then calls refreshData, which resets to
 * page 1; later pages come from LiveMemberScrollListener calling loadPage. The loading, currPage
 * and isLastPage fields are shared with that listener to keep one request in flight and to stop at
 * the last page.
 */
package app.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.R$color;
import com.cynoria.common.R$style;
import com.cynoria.common.network.ApiManager;
import com.cynoria.live.databinding.DialogLiveMemberManageBinding;
import com.cynoria.user.R$drawable;
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.activity.ResponseDispatchCallback;

import image.GlideHelper;
import app.live.api.LiveApi;
import app.common2.AppHelper;
import paging.PageParams;

import java.util.HashMap;

/**
 * 直播间成员管理对话框。
 * 用于展示和管理直播间的管理员、禁言用户、踢出用户或拉黑用户列表。
 */
public final class LiveMemberManageDialog extends DialogFragment {
    public final FragmentActivity activity;
  public final int type;
    public final LiveApi apiService;
   /**
    * This guard is read by LiveMemberScrollListener; it is set true whenever a load starts so
    * scrolling can't queue a second one.
    */
   public   boolean loading = false;
    public final ManageUserMenu memberCallback;
    public DialogLiveMemberManageBinding binding;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MemberAdapter adapter;
    /**
     * Boxed page number; onCreateView bumps it from 0 and refreshData then fixes it at 1.
     */
    public Integer  currPage = 0;
    public ProgressBar loadMoreProgress;
 /**
  * Once set, reaching the end of the list only hides the spinner instead of asking for another
  * page.
  */
 public   boolean isLastPage = false;

    /**
     * This constructor needs a live activity because the API client is built from it here.
     */
    public LiveMemberManageDialog(FragmentActivity activity, int type, ManageUserMenu memberCallback) {
        this.activity = activity;
        this.type = type;
        this.memberCallback = memberCallback;
        apiService = ApiManager.getApiService(activity, LiveApi.class);
        AppHelper.logInfo("LiveMemberManageDialogFragment 创建");
    }

    // The system re-creates a shown dialog through this (before any context, so no API client is
    // built); onCreate closes such a copy.
    public LiveMemberManageDialog() {
        this.activity = null;
        this.type = 0;
        this.memberCallback = null;
        this.apiService = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy re-created by the system has lost the list and the menu it was opened for.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    public void loadPage(Integer page) {
        // The paging parameters are built from the requested page and a fixed 10.
        HashMap params = new HashMap<>(PageParams.build(page, 10));
        (type == 1 ? apiService.getManagers(params)
                : type == 2 ? apiService.getBannedUsers(params)
                : type == 3 ? apiService.getKickingUsers(params)
                : apiService.getBlacklistUsers(params))
                .enqueue(new ResponseDispatchCallback(this, activity, page,11));
    }

    /**
     * Marks a load in progress and resets currPage to 1 before posting the reload, so a scroll
     * during the reload can't start a competing request; requireActivity throws once the dialog is
     * detached.
     */
    public void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currPage);
        loading = true;
        currPage = 1;
        requireActivity().runOnUiThread(new RefreshRunnable(this, 1));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLiveMemberManageBinding.inflate(inflater);
        String title;
        if (type == 1) {
            title = "管理员列表";
        } else if (type == 2) {
            title = "禁言列表";
        } else if (type == 3) {
            title = "踢出列表";
        } else {
            title = "拉黑列表";
        }
        binding.tvTitle.setText(title);
        loadMoreProgress = binding.progressBarLoadMore;
        refreshLayout = binding.swipeRefreshLayout;
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R$color.colorPrimary),
                ContextCompat.getColor(requireContext(), R$color.pink),
                ContextCompat.getColor(requireContext(), R$color.colorAccent)
        );
        recyclerView = binding.rvUserList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // This increment is overwritten when refreshData sets currPage to 1 below.
        currPage = GlideHelper.add(currPage, 1);
        adapter = new MemberAdapter(this);
        recyclerView.setAdapter(adapter);
        // The adapter and both listeners are attached before refreshData, so the first page has a
        // list to fill and scroll paging works from the start.
        refreshLayout.setOnRefreshListener(new MultiActionListener(6, this));
        recyclerView.addOnScrollListener(new LiveMemberScrollListener(this));
        refreshData();
        return binding.getRoot();
    }

    /**
     * Runs on each start, reapplying the bottom-anchored, full-width window settings and the
     * dismiss listener.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 获取对话框的窗口对象
            Window window = dialog.getWindow();
            if (window != null) {
                // 获取窗口的布局参数
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 设置对话框的宽度为匹配父布局
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 设置对话框的高度为自适应
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // 设置对话框的重力为底部
                layoutParams.gravity = Gravity.BOTTOM;
                // 重新设置窗口的布局参数
                window.setAttributes(layoutParams);
                // 设置对话框的背景资源
                window.setBackgroundDrawableResource(R$drawable.dialog_white_top_round);
                // 设置对话框的动画样式
                window.setWindowAnimations(R$style.bottomToTopAnim);
            }
            // 设置对话框的关闭监听器
            dialog.setOnDismissListener(new PkDismissListener(this));
        }
    }

}
