/*
 * Bottom sheet that lists anchors in pages of ten, with a btn_invite_pk child click on each row.
 * onViewCreated binds the list, sets loading to true and page to 1, and runs
 * LivingAnchorRunnable(this, 0). LoadMoreScrollListener watches the scrolling and, at the bottom,
 * advances page and runs LivingAnchorRunnable(fragment, 1). geLivingPlatformAnchorListData sends
 * the request for one page to ResponseDispatchCallback. loading, page, noMoreData and
 * loadMoreProgress are public state shared with those helpers.
 */
package app.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseBottomSheetFragment;
import app.live.api.LiveApi;
import app.map.DeviceVerifier;
import app.media.MultiClickListener;
import paging.PageParams;
import prefs.SpUtils;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R$id;
import com.cynoria.live.R$style;
import com.cynoria.live.adapter.InviteMoreUsersAdapter;
import com.cynoria.live.databinding.DialogInviteMoreUsersBinding;
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.activity.ResponseDispatchCallback;

import java.util.HashMap;

public class InviteMoreUsersDialog extends BaseBottomSheetFragment {
    /**
     * Set in onCreateView. onViewCreated reads the progress bar, the list and the back button from
     * it.
     */
    public DialogInviteMoreUsersBinding binding;
    public RecyclerView recyclerView;
    public InviteMoreUsersAdapter adapter;


    // 判断是否正在加载更多数据
    public boolean loading = false;
    // 当前页码
    public Integer page = 1;
    // 判断是否还有更多数据
    public boolean noMoreData = false;
    /**
     * LoadMoreScrollListener shows this when it asks for another page, and hides it again at once
     * when noMoreData is set.
     */
    public ProgressBar loadMoreProgress;
    /** Sends the PK invite for the anchor picked in the list (MemberActionListener). */
    public DeviceVerifier inviteListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, so it goes in onCreate.
        setStyle(STYLE_NORMAL, R$style.BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogInviteMoreUsersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置加载更多数据的加载动画
        loadMoreProgress = binding.progressBarLoadMore;

        recyclerView = binding.rvInviteMoreUsers;

        // 创建LinearLayoutManager对象
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // 设置RecyclerView的布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置加载更多数据的状态
        loading = true;
        // 当前页码
        page = 1;
        // Activity.runOnUiThread runs the action at once when called on the main thread, as it is
        // here. The runnable therefore runs before the adapter below is created or attached, and
        // on a first show adapter is still null at that moment.
        requireActivity().runOnUiThread(new LivingAnchorRunnable(this, 0));
        // The adapter lives on the fragment and is built only when null, so it survives a view
        // rebuild and is attached to each new RecyclerView.
        if (adapter == null) {
            adapter = new InviteMoreUsersAdapter();
        }

        recyclerView.setAdapter(adapter);
        // Each view creation adds the scroll listener to the new RecyclerView.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        adapter.setOnItemClickListener(new MultiActionListener(5, this));

        // Only taps on btn_invite_pk reach this listener; whole-row taps go to the
        // MultiActionListener above.
        adapter.addOnItemChildClickListener(R$id.btn_invite_pk, new MemberActionListener(this, 2));

        binding.ivBack.setOnClickListener(new MultiClickListener(6, this));

    }

    /**
     * Each call runs SpUtils.init before building the request, with fixed tab 0 and type "2" plus
     * the page parameters from PageParams.build with size 10. ResponseDispatchCallback receives
     * the same page number and size 10.
     */
    public void geLivingPlatformAnchorListData(Integer page) {
        SpUtils.init(requireContext());
        LiveApi apiService = ApiManager.getApiService(requireContext(), LiveApi.class);
        HashMap<String, Object> params = new HashMap<>();

        params.put("tab", 0);
        params.put("type", "2");

        /** 分页参数*/
        params.putAll(PageParams.build(page, 10));

        apiService
                .getIdlePkAnchors(params)
                .enqueue(new ResponseDispatchCallback(this, requireContext(), page, 10));
    }

}
