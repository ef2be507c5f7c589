/*
 * Shows a paged list of anchors that can be invited to a PK, split into a friends tab (0) and a
 * platform tab (1), where only the platform tab uses a search key. First view creation, tab
 * clicks, clearing the search box and submitting it all call refreshData, which starts again at
 * page 1. Scrolling to the bottom calls loadMoreData for the next page. Both post a task that
 * picks the friends or platform loader by mCurrentSelectTab, and those loaders share isLoading,
 * mCurrentPage, mIsFinish and mRequestCount. Anchor taps and successful random matches go out
 * through OnStartPkClickListener and are dropped while none is set.
 */
package com.cynoria.live.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.listener.OnItemClickListener;
import app.live.api.LiveApi;
import app.mapengine.MapEngineUtils;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.adapter.CanPkOrConnMicAnchorAdapter;
import com.cynoria.live.databinding.FragmentInvitePkAnchorListBinding;
import com.cynoria.live.entity.LivePkAnchor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.GlideHelper;
import paging.PageParams;
import prefs.SpUtils;
import retrofit2.Call;

/**
 * 邀请pk主播列表界面
 */
public class InvitePkAnchorListFragment extends Fragment implements OnItemClickListener<LivePkAnchor> {

    //正在可以pk的主播列表
    RecyclerView canPkAnchorRecyclerView;
    //正在可以pk的主播 列表的适配器数据
    CanPkOrConnMicAnchorAdapter canPkAnchorAdapter;
    /**
     * Host callback for invites and random matches; both call sites check for null, so an unset
     * listener just drops the event.
     */
    private OnStartPkClickListener mStartPkClickListener;
    /**
     * Created in onCreateView; the static handlers reach the tab buttons, search row and search
     * box through it.
     */
    private FragmentInvitePkAnchorListBinding mBinding;
    /**
     * Passed unchanged with every adapter update; nothing in this class changes it.
     */
    private int mType = 1;

    /**
     * 当前选择的tab 0表示直播好友，1表示平台主播
     */
    private int mCurrentSelectTab = 0;

    private static final String TAG = "InvitePkAnchorListFragment";
    /**
     * Keeps the scroll listener from starting a second load. It is set by refreshData and by a
     * bottom hit, and cleared only when the newest request answers. After a bottom hit with
     * mIsFinish true it stays set until the next refresh answers, which also skips later bottom
     * hits.
     */
    private boolean isLoading = false;
    /**
     * Page the latest request asked for; refresh sets it to 1, load-more moves it forward, and a
     * failed later page moves it back.
     */
    private Integer mCurrentPage = 0;
    /**
     * Copied from each applied answer's isFinish flag; while true, bottom hits load nothing.
     * refreshData does not clear it; the page-1 answer overwrites it.
     */
    private boolean mIsFinish = false;
    private ProgressBar progressBarLoadMore;
    /**
     * Trimmed search box text, updated on every change. Only the platform loader reads it.
     * Switching tabs keeps it, so returning to tab 1 still searches with it.
     */
    private String mSearchKey = "";
    /** Counts the list's requests; an answer to any but the latest is dropped. */
    private int mRequestCount;

    private TextView mTvLivingFriendsBtn;
    private TextView mTvPlatformAnchorBtn;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance just calls it.
     */
    public InvitePkAnchorListFragment() {

    }

    public static InvitePkAnchorListFragment newInstance() {
        return new InvitePkAnchorListFragment();
    }

    /**
     * Loads one page of idle friend anchors for tab 0. The search text is not used on this tab. An
     * answer that comes after a newer request (another tab or search) is dropped.
     */
    private void geLivingFriendsAnchorListData(@NonNull Integer currPage) {
        AppHelper.logInfo("geAnchorListData-currPage=" + currPage);
        SpUtils.init(requireContext());
        LiveApi liveApi = ApiManager.getApiService(requireContext(), LiveApi.class);
        Map<String, Object> params = new HashMap<>();
        // Page size is fixed at 10; the server's finish flag, not the length of a page, decides
        // when paging stops.
        Map pageParams = PageParams.build(currPage, 10);
        params.putAll(pageParams);
        params.put("type", "1");
        Call<ApiResponse<ResponsePageEntity<LivePkAnchor>>> apiAnchors = liveApi.getIdleFriendPkAnchors(params);
        // Taken before enqueue and compared in the callbacks, so a friends page that answers after
        // a switch to the platform tab (token 2, counter now 3) is ignored.
        int request = ++mRequestCount;
        apiAnchors.enqueue(new RetrofitCallback<ResponsePageEntity<LivePkAnchor>>(requireContext()) {
            @Override
            public void onError(int code, ResponsePageEntity<LivePkAnchor> entity, String message) {
                if (request != mRequestCount) return;
                progressBarLoadMore.setVisibility(View.GONE);
                isLoading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if (currPage > 1 && currPage.equals(mCurrentPage)) {
                    mCurrentPage = currPage - 1;
                }
                // requireContext throws once the fragment is detached, so the toast is skipped in
                // that case.
                if (isAdded()) MapEngineUtils.showToast(requireContext(), message);

            }

            @Override
            public void onSuccess(ResponsePageEntity<LivePkAnchor> entity) {
                if (request != mRequestCount) return;
                progressBarLoadMore.setVisibility(View.GONE);
                isLoading = false;
                List<LivePkAnchor> dataList = entity.getData();
                // Stored before the empty check, so an empty last page still stops further
                // load-more.
                mIsFinish = entity.isFinish();
                AppHelper.logInfo("geLivingFriendsAnchorListData-" + dataList.size() + ",mIsFinish=" + mIsFinish + ",currPage=" + currPage);
                if (!dataList.isEmpty()) {
                    // Both paths call updateData on the adapter set in onViewCreated, passing the
                    // page number with the rows; page 1 uses the field and later pages ask the
                    // RecyclerView for it.
                    if (currPage == 1) {
                        canPkAnchorAdapter.updateData(dataList, currPage, mType);
                    } else {
                        CanPkOrConnMicAnchorAdapter adapter = (CanPkOrConnMicAnchorAdapter) canPkAnchorRecyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.updateData(dataList, currPage, mType);
                        }
                    }
                } else if (currPage == 1) {
                    //没有数据时清空列表
                    canPkAnchorAdapter.setDataList(new ArrayList<>(), mType);
                }
            }
        });
    }

    /**
     * Loads one page for the platform tab (tab 1), using the search endpoint whenever a trimmed
     * search key is present. An answer that comes after a newer request (another tab or search) is
     * dropped.
     */
    private void geLivingPlatformAnchorListData(@NonNull Integer currPage) {
        AppHelper.logInfo("geAnchorListData-currPage=" + currPage);
        SpUtils.init(requireContext());
        LiveApi liveApi = ApiManager.getApiService(requireContext(), LiveApi.class);
        Map params = new HashMap<>();

        Call<ApiResponse<ResponsePageEntity<LivePkAnchor>>> apiAnchors;
        // mSearchKey is already trimmed, so input of only spaces counts as empty and uses the
        // unfiltered endpoint. Both branches send tab 0, type "1" and a page size of 10; only the
        // search branch adds keywords.
        if (mSearchKey.isEmpty()) {
            params.put("tab", 0);
            params.put("type", "1");
            Map pageParams = PageParams.build(currPage, 10);
            params.putAll(pageParams);
            apiAnchors = liveApi.getIdlePkAnchors(params);
        } else {
            params.put("tab", 0);
            params.put("type", "1");
            params.put("keywords", mSearchKey);
            Map pageParams = PageParams.build(currPage, 10);
            params.putAll(pageParams);
            apiAnchors = liveApi.searchPkAnchors(params);
        }
        // Both loaders share one counter, so a new request on either tab outdates any answer still
        // pending from the other.
        int request = ++mRequestCount;
        apiAnchors.enqueue(new RetrofitCallback<ResponsePageEntity<LivePkAnchor>>(requireContext()) {
            @Override
            public void onError(int code, ResponsePageEntity<LivePkAnchor> entity, String message) {
                if (request != mRequestCount) return;
                progressBarLoadMore.setVisibility(View.GONE);
                isLoading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if (currPage > 1 && currPage.equals(mCurrentPage)) {
                    mCurrentPage = currPage - 1;
                }
                // Skipped when detached because requireContext would throw.
                if (isAdded()) MapEngineUtils.showToast(requireContext(), message);

            }

            @Override
            public void onSuccess(ResponsePageEntity<LivePkAnchor> entity) {
                if (request != mRequestCount) return;
                progressBarLoadMore.setVisibility(View.GONE);
                isLoading = false;
                List<LivePkAnchor> dataList = entity.getData();
                // Set even when the page is empty, ending load-more for this list.
                mIsFinish = entity.isFinish();
                AppHelper.logInfo("geLivingFriendsAnchorListData-" + dataList.size() + ",mIsFinish=" + mIsFinish + ",currPage=" + currPage);
                if (!dataList.isEmpty()) {
                    if (currPage == 1) {
                        canPkAnchorAdapter.updateData(dataList, currPage, mType);
                    } else {
                        CanPkOrConnMicAnchorAdapter adapter = (CanPkOrConnMicAnchorAdapter) canPkAnchorRecyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.updateData(dataList, currPage, mType);
                        }
                    }
                } else if (currPage == 1) {
                    //没有数据时清空列表
                    canPkAnchorAdapter.setDataList(new ArrayList<>(), mType);
                }
            }
        });
    }

    /**
     * Called only from the scroll listener, which has already set isLoading. It moves the page
     * forward, for example from 1 to 2 after the first refresh, then posts the kind-1 task. The
     * scroll callback runs on the UI thread, so runOnUiThread runs the task at once.
     */
    private void loadMoreData() {
        if (mIsFinish)
            return;
        mCurrentPage = GlideHelper.add(mCurrentPage, 1);
        requireActivity().runOnUiThread(new PkAnchorRunnable(this, 1));
    }

    /** Load-more task posted by loadMoreData (PkAnchorRunnable kind 1). */
    public static void runLoadMoreTask(InvitePkAnchorListFragment f) {
        // The tab is read when the task runs, so the page is fetched for whichever tab is selected
        // at that moment.
        if (f.mCurrentSelectTab == 0) {
            f.geLivingFriendsAnchorListData(f.mCurrentPage);
        } else {
            f.geLivingPlatformAnchorListData(f.mCurrentPage);
        }
    }

    /**
     * isLoading is set first so a bottom hit during the refresh cannot ask for page 2 before page
     * 1 arrives; the page-1 answer then fills or clears the list.
     */
    private void refreshData() {
        isLoading = true;
        mCurrentPage = 1;
        requireActivity().runOnUiThread(new PkAnchorRunnable(this, 0));
    }

    /** Refresh task posted by refreshData (PkAnchorRunnable kind 0). */
    public static void runRefreshTask(InvitePkAnchorListFragment f) {
        // mCurrentPage is the 1 set by refreshData; the loader and tab choice match
        // runLoadMoreTask.
        if (f.mCurrentSelectTab == 0) {
            f.geLivingFriendsAnchorListData(f.mCurrentPage);
        } else {
            f.geLivingPlatformAnchorListData(f.mCurrentPage);
        }
    }

    /**
     * Asks the server to start PK matching and hands its Boolean answer to onRandomPkClick; on
     * error only a toast is shown and the listener is not called.
     */
    private void startRandomPk() {
        LiveApi apiService = ApiManager.getApiService(requireContext(), LiveApi.class);
        Call<ApiResponse<Boolean>> startMatchingApi = apiService.startPkMatching();
        startMatchingApi.enqueue(new RetrofitCallback<Boolean>(getContext()) {
            @Override
            public void onError(int code, Boolean entity, String message) {
                MapEngineUtils.showToast(getContext(), message);
            }

            @Override
            public void onSuccess(Boolean entity) {
                if (mStartPkClickListener != null) {
                    mStartPkClickListener.onRandomPkClick(entity);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentInvitePkAnchorListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The two tab buttons and the random PK button share PkAnchorClickListener; kinds 0, 1 and
        // 2 route to the friends, platform and random PK handlers below.
        mTvLivingFriendsBtn = mBinding.tvLivingFriendsBtn;
        mTvPlatformAnchorBtn = mBinding.tvPlatformAnchorBtn;
        //设置tab切换逻辑
        mTvLivingFriendsBtn.setOnClickListener(new PkAnchorClickListener(this, 0));
        mTvPlatformAnchorBtn.setOnClickListener(new PkAnchorClickListener(this, 1));

        canPkAnchorRecyclerView = mBinding.canPkAnchorRecyclerView;
        canPkAnchorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        canPkAnchorAdapter = new CanPkOrConnMicAnchorAdapter();
        canPkAnchorRecyclerView.setAdapter(canPkAnchorAdapter);
        // Row taps come back to this fragment through onItemClick.
        canPkAnchorAdapter.setOnItemClickListener(this);
        progressBarLoadMore = mBinding.progressBarLoadMore;
        // refreshData at the end of this method sets the page to 1, overwriting this step.
        mCurrentPage = GlideHelper.add(mCurrentPage, 1);
        canPkAnchorRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // 判断是否已经滑动到底部
                if (layoutManager != null && dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Bottom test: with 10 items, the first visible at 4 and 6 on screen, 4 + 6 >=
                    // 10 loads more. firstVisibleItem is -1 when nothing is laid out, which the >=
                    // 0 check excludes; dy > 0 limits this to downward scrolls.
                    if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                        // 到达底部，加载更多数据

                        AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                        isLoading = true;
                        progressBarLoadMore.setVisibility(View.VISIBLE);
                        // isLoading stays set here, so further bottom hits at the end of the list
                        // are skipped until a refresh answers.
                        if (mIsFinish) {
                            progressBarLoadMore.setVisibility(View.GONE);
                        } else {
                            loadMoreData();
                        }
                    }
                }
            }
        });

        mBinding.btnRandomPk.setOnClickListener(new PkAnchorClickListener(this, 2));

        // 监听搜索框文本变化事件
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 文本变化时调用此方法
                mSearchKey = mBinding.etSearch.getText().toString().trim();
                // 输入内容为空时，重新查询
                if (mSearchKey.isEmpty()) {
                    // Only an empty box refreshes while typing; non-empty text waits for the
                    // editor action, so searches do not fire on each keystroke. Clearing the box
                    // refreshes whichever tab is selected.
                    refreshData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        // 添加监听器到 EditText
        mBinding.etSearch.addTextChangedListener(textWatcher);

        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The listener is given this InputMethodManager so the search action can hide the
        // keyboard.
        mBinding.etSearch.setOnEditorActionListener(new FragmentEditorActionListener(this, imm, 1));
        // Runs last, after the adapter, scroll listener and progress bar exist, because the load
        // callbacks use them.
        refreshData();
    }

    /** Living-friends tab (PkAnchorClickListener kind 0). */
    public static void handleLivingFriendsTabClick(InvitePkAnchorListFragment f, View v) {
        // Stored before refreshData because the posted task reads it to choose the loader.
        f.mCurrentSelectTab = 0;
        f.mTvLivingFriendsBtn.setTextColor(Color.parseColor("#FFFFFF"));
        f.mTvLivingFriendsBtn.setBackgroundResource(R.drawable.bg_live_room_rank_tab_btn);

        f.mTvPlatformAnchorBtn.setTextColor(ContextCompat.getColor(f.requireContext(), com.cynoria.common.R.color.gray_666666));
        f.mTvPlatformAnchorBtn.setBackgroundResource(com.cynoria.common.R.drawable.wl_comm_gray_btn);

        // Hiding the search row leaves mSearchKey and the box text unchanged.
        f.mBinding.llSearch.setVisibility(View.GONE);
        f.refreshData();
    }

    /** Platform-anchor tab (PkAnchorClickListener kind 1). */
    public static void handlePlatformTabClick(InvitePkAnchorListFragment f, View v) {
        f.mCurrentSelectTab = 1;
        f.mTvPlatformAnchorBtn.setTextColor(Color.parseColor("#FFFFFF"));
        f.mTvPlatformAnchorBtn.setBackgroundResource(R.drawable.bg_live_room_rank_tab_btn);

        f.mTvLivingFriendsBtn.setTextColor(ContextCompat.getColor(f.requireContext(), com.cynoria.common.R.color.gray_666666));
        f.mTvLivingFriendsBtn.setBackgroundResource(com.cynoria.common.R.drawable.wl_comm_gray_btn);

        f.mBinding.llSearch.setVisibility(View.VISIBLE);
        f.refreshData();
    }

    /** Random PK button (PkAnchorClickListener, any other kind). */
    public static void handleRandomPkClick(InvitePkAnchorListFragment f, View v) {
        f.startRandomPk();
    }

    /** Editor action of the search box (FragmentEditorActionListener kind 1). */
    public static boolean handleSearchEditorAction(InvitePkAnchorListFragment f, InputMethodManager imm,
            TextView textView, int action, KeyEvent keyEvent) {
        //搜索操作
        if (action == EditorInfo.IME_ACTION_SEARCH
                || action == EditorInfo.IME_ACTION_DONE
                || action == EditorInfo.IME_ACTION_NEXT) {
            // 在这里处理搜索逻辑
            f.refreshData();
            //收起键盘
            imm.hideSoftInputFromWindow(f.mBinding.etSearch.getWindowToken(), 0);
            // Returning true consumes search, done and next; any other action returns false so
            // default handling still runs.
            return true;
        }
        return false;
    }

    public void setOnStartPkClickListener(OnStartPkClickListener startPkClickListener) {
        this.mStartPkClickListener = startPkClickListener;
    }

    @Override
    public void onItemClick(LivePkAnchor itemData, int position) {

        if (mStartPkClickListener != null) {
            // Sends the tapped anchor's id as the studio id; with no listener set, the tap does
            // nothing.
            mStartPkClickListener.onInvitePkClick(itemData.getId());
        }
    }

    /**
     * Implemented by the host: onInvitePkClick gets a tapped anchor's id, onRandomPkClick gets the
     * server's answer to the start-matching call.
     */
    public interface OnStartPkClickListener {

        void onInvitePkClick(Long studioId);

        void onRandomPkClick(boolean pkMatch);
    }
}
