/*
 * Shows a paged list of anchors in two tabs: tab 0 loads from getIdleFriendPkAnchors, and tab 1
 * loads from getIdlePkAnchors or, once a search key is typed, from searchPkAnchors. refreshData
 * restarts the list at page 1, and loadMoreData asks for the next page when the scroll listener
 * sees the bottom; both dispatch on mCurrentSelectTab to one of two loaders. The loaders share
 * isLoading, mCurrentPage, mIsFinish and mRequestCount with the scroll listener: isLoading blocks
 * overlapping loads, mIsFinish stops paging, and the request count drops stale answers. Tapping a
 * row hands the anchor's id to the registered OnStartConnMicClickListener.
 */
package com.cynoria.live.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.KeyEvent;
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

import app.live.api.LiveApi;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.adapter.CanPkOrConnMicAnchorAdapter;
import com.cynoria.live.databinding.FragmentInviteConnMicAnchorListBinding;
import com.cynoria.live.entity.LivePkAnchor;
import app.common2.AppHelper;
import image.GlideHelper;
import app.listener.OnItemClickListener;
import app.mapengine.MapEngineUtils;
import paging.PageParams;
import prefs.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 可连麦主播列表.
 */
public class InviteConnMicAnchorListFragment extends Fragment implements OnItemClickListener<LivePkAnchor> {
    private static final String TAG = "InviteConnMicAnchorListFragment";
    private FragmentInviteConnMicAnchorListBinding mBinding;
    //小窗中展示的用户在直播间可连麦用户
    private TextView mTvLivingFriendsBtn;
    private TextView mTvPlatformAnchorBtn;
    //0-小窗用户在直播间，1-连麦大厅在线的用户
    private int mCurrentSelectTab = 0;

    RecyclerView canConnMicAnchorRecyclerView;
    CanPkOrConnMicAnchorAdapter canConnMicAnchorAdapter;
    private boolean isLoading = false; // 标记是否正在加载数据

    /**
     * The last page requested, counted from 1 after refreshData; a loader rolls it back by one
     * when a page after the first fails.
     */
    private Integer mCurrentPage = 0;
    /**
     * Set from each accepted response's isFinish. When it is true, the scroll listener and
     * loadMoreData stop asking for pages.
     */
    private boolean mIsFinish = false;
    /**
     * Passed unchanged to every adapter update.
     */
    private int mType = 2;//2-在直播间的用户
    private ProgressBar progressBarLoadMore;
    /**
     * The trimmed search text, stored by the text watcher. Tab 1 uses the search endpoint only
     * when this is non-empty.
     */
    private String mSearchKey="";
    /** Counts the list's requests; an answer to any but the latest is dropped. */
    private int mRequestCount;

    /**
     * Loads one page of 10 friends' anchors for tab 0. Both callbacks clear isLoading and hide the
     * footer spinner, so a failed request still lets a later scroll retry. An answer that comes
     * after a newer request (another tab or search) is dropped.
     */
    private void geLivingFriendsAnchorListData(Integer currPage) {
        AppHelper.logInfo("geAnchorListData-currPage=" + currPage);

        SpUtils.init(requireContext());
        LiveApi liveApi = ApiManager.getApiService(requireContext(), LiveApi.class);
        Map<String, Object> paramsMap = new HashMap<>();
        // PageParams.build supplies the paging fields for currPage with a page size of 10, and
        // type 2 is sent alongside them.
        paramsMap.putAll(PageParams.build(currPage, 10));
        paramsMap.put("type", 2);
        // The callback captures this number. If a tab switch or search runs a loader again before
        // this answer arrives, both callbacks return early and leave isLoading and the spinner to
        // the newer request.
        int request = ++mRequestCount;
        liveApi.getIdleFriendPkAnchors(paramsMap)
                .enqueue(new RetrofitCallback<ResponsePageEntity<LivePkAnchor>>(requireContext()) {
                    @Override
                    public void onError(int code, ResponsePageEntity<LivePkAnchor> responsePageEntity, String errorMsg) {
                        if (request != mRequestCount) return;
                        progressBarLoadMore.setVisibility(View.GONE);
                        isLoading = false;
                        // The failed page goes back, so the next scroll asks for it again.
                        if (currPage > 1 && currPage.equals(mCurrentPage)) {
                            // Example: page 3 fails while mCurrentPage is still 3, so it becomes 2
                            // and the next loadMoreData asks for page 3 again. Page 1 is never
                            // rolled back.
                            mCurrentPage = currPage - 1;
                        }
                        // requireContext throws once the fragment is detached, so the toast is
                        // shown only while the fragment is added.
                        if (isAdded()) MapEngineUtils.showToast(requireContext(), errorMsg);
                    }

                    @Override
                    public void onSuccess(ResponsePageEntity<LivePkAnchor> responsePageEntity) {
                        if (request != mRequestCount) return;
                        progressBarLoadMore.setVisibility(View.GONE);
                        isLoading = false;
                        List<LivePkAnchor> data = responsePageEntity.getData();
                        // Stored before the list is touched, so the next scroll already knows
                        // whether more pages exist.
                        mIsFinish = responsePageEntity.isFinish();

                        AppHelper.logInfo("geLivingFriendsAnchorListData-" + data.size() + ",mIsFinish=" + mIsFinish + ",currPage=" + currPage);
                        // Non-empty pages go through updateData with their page number. Only an
                        // empty first page clears the list, so rows from the previous tab or
                        // search don't linger; an empty later page leaves the list unchanged.
                        if (!data.isEmpty()) {
                            if (currPage == 1) {
                                canConnMicAnchorAdapter.updateData(data, currPage, mType);
                            } else {
                                // The adapter is read back from the RecyclerView, which
                                // onViewCreated set to canConnMicAnchorAdapter.
                                CanPkOrConnMicAnchorAdapter adapter = (CanPkOrConnMicAnchorAdapter) canConnMicAnchorRecyclerView.getAdapter();
                                if (adapter != null) {
                                    adapter.updateData(data, currPage, mType);
                                }
                            }
                        } else if (currPage == 1) {
                            canConnMicAnchorAdapter.setDataList(new ArrayList<>(), mType);
                        }
                    }
                });
    }

    /**
     * Loads platform anchors for tab 1: the idle list when there is no search key, otherwise the
     * search endpoint with keywords. Both requests send the same tab, type and paging params. An
     * answer that comes after a newer request (another tab or search) is dropped.
     */
    private void geLivingPlatformAnchorListData(Integer currPage) {
        AppHelper.logInfo("geAnchorListData-currPage=" + currPage);

        SpUtils.init(requireContext());
        LiveApi liveApi = ApiManager.getApiService(requireContext(), LiveApi.class);
        Map<String, Object> paramsMap = new HashMap<>();
        Call<ApiResponse<ResponsePageEntity<LivePkAnchor>>> call;
        // An empty key asks for the idle list. Otherwise the same params plus keywords go to the
        // search endpoint, so paging works the same way in both cases.
        if(mSearchKey.isEmpty()){
            paramsMap.put("tab", 0);
            paramsMap.put("type", "2");
            paramsMap.putAll(PageParams.build(currPage, 10));
            call = liveApi.getIdlePkAnchors(paramsMap);
        }else{
            paramsMap.put("tab", 0);
            paramsMap.put("type", "2");
            paramsMap.put("keywords", mSearchKey);
            paramsMap.putAll(PageParams.build(currPage, 10));
            call = liveApi.searchPkAnchors(paramsMap);
        }
        // As in the friends loader, the captured number lets only the latest tab or search answer
        // update the list.
        int request = ++mRequestCount;
        call.enqueue(new RetrofitCallback<ResponsePageEntity<LivePkAnchor>>(requireContext()) {
            @Override
            public void onError(int code, ResponsePageEntity<LivePkAnchor> responsePageEntity, String errorMsg) {
                if (request != mRequestCount) return;
                progressBarLoadMore.setVisibility(View.GONE);
                isLoading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if (currPage > 1 && currPage.equals(mCurrentPage)) {
                    mCurrentPage = currPage - 1;
                }
                if (isAdded()) MapEngineUtils.showToast(requireContext(), errorMsg);
            }

            @Override
            public void onSuccess(ResponsePageEntity<LivePkAnchor> responsePageEntity) {
                if (request != mRequestCount) return;
                progressBarLoadMore.setVisibility(View.GONE);
                isLoading = false;
                List<LivePkAnchor> data = responsePageEntity.getData();
                mIsFinish = responsePageEntity.isFinish();

                AppHelper.logInfo("geLivingFriendsAnchorListData-" + data.size() + ",mIsFinish=" + mIsFinish + ",currPage=" + currPage);
                // Same page handling as the friends loader: an empty first page clears the old
                // rows, and an empty later page changes nothing.
                if (!data.isEmpty()) {
                    if (currPage == 1) {
                        canConnMicAnchorAdapter.updateData(data, currPage, mType);
                    } else {
                        CanPkOrConnMicAnchorAdapter adapter = (CanPkOrConnMicAnchorAdapter) canConnMicAnchorRecyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.updateData(data, currPage, mType);
                        }
                    }
                } else if (currPage == 1) {
                    canConnMicAnchorAdapter.setDataList(new ArrayList<>(), mType);
                }
            }
        });
    }

    /**
     * Takes no arguments. The fragment starts on tab 0 and makes its first load in onViewCreated.
     */
    public static InviteConnMicAnchorListFragment newInstance() {
        return new InviteConnMicAnchorListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept for the view's lifetime. The tab handlers, the search setup and the
        // static editor action all read views from it.
        mBinding = FragmentInviteConnMicAnchorListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvLivingFriendsBtn = mBinding.tvLivingFriendsBtn;
        mTvPlatformAnchorBtn = mBinding.tvPlatformAnchorBtn;
        // Each tab button restyles both buttons and reloads from page 1.
        mTvLivingFriendsBtn.setOnClickListener(v -> invokeLivingFriendsTabClick(v));
        mTvPlatformAnchorBtn.setOnClickListener(v -> invokePlatformAnchorTabClick(v));

        canConnMicAnchorRecyclerView = mBinding.canConnMicAnchorRecyclerView;
        canConnMicAnchorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        canConnMicAnchorAdapter = new CanPkOrConnMicAnchorAdapter();
        canConnMicAnchorRecyclerView.setAdapter(canConnMicAnchorAdapter);
        // Row taps come back to onItemClick on this fragment.
        canConnMicAnchorAdapter.setOnItemClickListener(this);
        progressBarLoadMore = mBinding.progressBarLoadMore;

        mCurrentPage = GlideHelper.add(mCurrentPage, 1);
        canConnMicAnchorRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取 LayoutManager
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null)
                    return;

                // 只在向下滑动时加载新数据
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // 判断是否滑动到底部
                    if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                        AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                        // Set before the request so later scroll events in the same fling don't
                        // start another page; the loader callbacks clear it.
                        isLoading = true; // 开始加载数据
                        progressBarLoadMore.setVisibility(View.VISIBLE);
                        // 已无更多数据时隐藏进度条，否则加载下一页
                        if (mIsFinish) {
                            progressBarLoadMore.setVisibility(View.GONE);
                        } else {
                            loadMoreData();
                        }
                    }
                }
            }
        });

        // The watcher is attached before the first load, and refreshData loads tab 0 because
        // mCurrentSelectTab starts at 0.
        setSearch();
        refreshData();

    }

    /**
     * Tab 0 hides the search box and reloads page 1 of the friends list. mSearchKey is kept, but
     * only tab 1 reads it.
     */
    void invokeLivingFriendsTabClick(View view) {
        mCurrentSelectTab = 0;
        mTvLivingFriendsBtn.setTextColor(Color.parseColor("#FFFFFF"));
        mTvLivingFriendsBtn.setBackgroundResource(R.drawable.bg_live_room_rank_tab_btn);

        mTvPlatformAnchorBtn.setTextColor(ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.gray_666666));
        mTvPlatformAnchorBtn.setBackgroundResource(com.cynoria.common.R.drawable.wl_comm_gray_btn);
        mBinding.llSearch.setVisibility(View.GONE);

        refreshData();
    }

    /**
     * Tab 1 shows the search box and reloads page 1 of the platform list, using whatever search
     * key is already stored.
     */
    void invokePlatformAnchorTabClick(View view) {
        mCurrentSelectTab = 1;
        mTvPlatformAnchorBtn.setTextColor(Color.parseColor("#FFFFFF"));
        mTvPlatformAnchorBtn.setBackgroundResource(R.drawable.bg_live_room_rank_tab_btn);

        mTvLivingFriendsBtn.setTextColor(ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.gray_666666));
        mTvLivingFriendsBtn.setBackgroundResource(com.cynoria.common.R.drawable.wl_comm_gray_btn);
        mBinding.llSearch.setVisibility(View.VISIBLE);

        refreshData();
    }

    /**
     * Marks a load as in flight so the scroll listener can't stack a next-page request on the
     * page-1 request, then resets the page to 1. runOnUiThread runs the loader at once when
     * already on the UI thread and posts it otherwise; requireActivity throws if the fragment is
     * detached.
     */
    private void refreshData() {
        isLoading = true;
        mCurrentPage = 1;
        requireActivity().runOnUiThread(this::refreshCurrentTabData);
    }

    /**
     * Picks the loader for the selected tab with mCurrentPage, which refreshData has just set to
     * 1.
     */
    void refreshCurrentTabData() {
        if (mCurrentSelectTab == 0) {
            geLivingFriendsAnchorListData(mCurrentPage);
        } else {
            geLivingPlatformAnchorListData(mCurrentPage);
        }
    }

    /**
     * Called from the scroll listener, which has already set isLoading. Stores
     * GlideHelper.add(mCurrentPage, 1) as the page to request, then loads it for the current tab.
     */
    private void loadMoreData() {
        // 请求下一页数据，加载完成后在回调中将 isLoading 置为 false
        if (mIsFinish) return;
        mCurrentPage = GlideHelper.add(mCurrentPage, 1);
        requireActivity().runOnUiThread(this::loadCurrentTabData);
    }

    /**
     * Same dispatch as refreshCurrentTabData, using the page that loadMoreData just stored.
     */
    void loadCurrentTabData() {
        if (mCurrentSelectTab == 0) {
            geLivingFriendsAnchorListData(mCurrentPage);
        } else {
            geLivingPlatformAnchorListData(mCurrentPage);
        }
    }

    /**
     * Receives the id of the tapped anchor row.
     */
    public interface OnStartConnMicClickListener {
        void onStartConnMicClick(Long anchorUserId);
    }

    /**
     * Only one listener is held; while it is null, row taps are only logged.
     */
    private OnStartConnMicClickListener mStartConnMicClickListener;

    public void setOnStartConnMicClickListener(OnStartConnMicClickListener onStartConnMicClickListener) {
        this.mStartConnMicClickListener = onStartConnMicClickListener;
    }

    @Override
    public void onItemClick(LivePkAnchor data, int position) {
        AppHelper.logInfo("onItemClick-position=" + position);
        if (mStartConnMicClickListener != null) {
            // Only the anchor's id is passed on; the position is used just for the log.
            mStartConnMicClickListener.onStartConnMicClick(data.getId());
        }
    }

    private void setSearch() {
        TextWatcher textWatcher =new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //输入被清空时刷新列表
                mSearchKey =mBinding.etSearch.getText().toString().trim();
                // The whole box text is read and trimmed rather than the changed span, so a box
                // holding only spaces counts as empty and reloads. Non-empty text waits for the
                // keyboard action.
                if(mSearchKey.isEmpty()){
                    refreshData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        };
        mBinding.etSearch.addTextChangedListener(textWatcher);
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The editor action listener receives this fragment, the input method manager and kind 0,
        // matching invokeSearchEditorAction below.
        mBinding.etSearch.setOnEditorActionListener(new FragmentEditorActionListener(this, inputMethodManager, 0));
    }

    /**
     * Editor action of the search box (FragmentEditorActionListener kind 0).
     */
    public static boolean invokeSearchEditorAction(InviteConnMicAnchorListFragment f, InputMethodManager inputMethodManager,
            TextView textView, int i, KeyEvent keyEvent) {
        // Done, Next and Search all run refreshData with the key the watcher last stored, then
        // hide the keyboard. Returning true consumes the action, and any other action returns
        // false so default handling applies.
        if (i == EditorInfo.IME_ACTION_DONE
                || i == EditorInfo.IME_ACTION_NEXT
                || i == EditorInfo.IME_ACTION_SEARCH) {
            f.refreshData();
            // 隐藏键盘
            inputMethodManager.hideSoftInputFromWindow(f.mBinding.etSearch.getWindowToken(), 0);
            return true;
        }
        return false;
    }

}
