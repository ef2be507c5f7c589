/*
 * Loads one anchor's contribution ranking of a given type as a paged list, with pull-to-refresh
 * and loading of more rows on scroll. refreshData and loadMoreData set the page and isLoading,
 * then getLiveRankListData cancels any earlier request and enqueues a new one. Its callback runs
 * on the UI thread, hides both progress indicators, clears isLoading, and either hands the rows to
 * the adapter or shows a toast. The swipe and scroll listeners reach this logic through the static
 * trigger and state helpers, and the list is refreshed when the view is created and again on every
 * resume. Tapping a row opens a user info dialog.
 */
package com.cynoria.live.fragment.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.adapter.ContributeRankItemAdapter;
import com.cynoria.live.entity.LiveContributeRank;

import app.live.dialog.ContributeIncomeRankDialog;
import app.live.dialog.UserInfoDialog;

import app.common2.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.mapengine.MapEngineUtils;

import retrofit2.Call;

import app.listener.OnItemClickListener;

import image.GlideHelper;

import app.live.api.LiveApi;

public class ContributeRankTabFragment extends Fragment implements OnItemClickListener<LiveContributeRank> {
    private static final String TAG = "ContributeRankTabFragment";
    private String mAnchorUid;
    /**
     * Ranking type sent as the "type" query value; it is 0 when the arguments carry no type.
     */
    private int mType;

    private RecyclerView recyclerView;
    private ContributeRankItemAdapter adapter;
    /**
     * The single request in flight; a new request, onDestroyView and onDestroy all cancel it.
     */
    private Call<ApiResponse<ResponsePageEntity<LiveContributeRank>>> currentCall;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBarLoadMore;

    /**
     * True from the start of a refresh or load-more until its callback runs on the UI thread;
     * while it is set, the scroll listener starts no new load.
     */
    private boolean isLoading = false;

    /**
     * Last page requested: 0 at first, set to 1 by refreshData, moved on by loadMoreData and
     * stepped back after a failed later page.
     */
    private Integer mCurrentPage = 0;
    private Integer mPageSize = 10;
    /**
     * Copied from each successful response; refreshData does not clear it, so only the next
     * response can reset it.
     */
    private boolean mIsFinish = false;

    /**
     * These static helpers read or change one instance's fields; the listeners in onCreateView go
     * through isLoading, isFinish, triggerRefresh and triggerLoadMore.
     */
    public static ContributeRankItemAdapter getAdapter(ContributeRankTabFragment contributeRankTabFragment) {
        return contributeRankTabFragment.adapter;
    }

    public static boolean isLoading(ContributeRankTabFragment contributeRankTabFragment) {
        return contributeRankTabFragment.isLoading;
    }

    public static boolean isFinish(ContributeRankTabFragment contributeRankTabFragment) {
        return contributeRankTabFragment.mIsFinish;
    }

    public static ProgressBar getProgressBarLoadMore(ContributeRankTabFragment contributeRankTabFragment) {
        return contributeRankTabFragment.progressBarLoadMore;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(ContributeRankTabFragment contributeRankTabFragment) {
        return contributeRankTabFragment.swipeRefreshLayout;
    }

    public static void clearLoading(ContributeRankTabFragment contributeRankTabFragment) {
        contributeRankTabFragment.isLoading = false;
    }

    /**
     * Every page, whether from a refresh or a load-more, goes through here, so at most one request
     * is ever in flight.
     */
    private void getLiveRankListData(Integer currPage) {
        AppHelper.logInfo("getLiveRankListData() currPage=" + currPage + ",mType=" + mType);
        // Cancel the previous request.
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }

        LiveApi liveApi = ApiManager.getApiService(requireContext(), LiveApi.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("anchorUserId", mAnchorUid);
        map.put("type", mType);
        // currPage is sent as "current"; the page size field is not part of the query.
        map.put("current", currPage);
        currentCall = liveApi.getContributionRanking(map);
        currentCall.enqueue(new RetrofitCallback<ResponsePageEntity<LiveContributeRank>>(requireContext()) {

            @Override
            public void onSuccess(ResponsePageEntity<LiveContributeRank> responseData) {
                // requireActivity throws once the fragment is detached, so the callback returns
                // early if the fragment is gone.
                if (!isAdded() || isDetached() || isRemoving()) {
                    return;
                }
                requireActivity().runOnUiThread(() -> {
                    progressBarLoadMore.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    isLoading = false;

                    List<LiveContributeRank> liveRankData = responseData.getData();
                    mIsFinish = responseData.isFinish();

                    // Page 1 always goes to the adapter, even when empty, so a refresh can show an
                    // empty ranking. A later page reaches the adapter only if it has rows. If page
                    // 3 comes back empty, only the "no more data" toast appears, the list stays as
                    // it was, and mCurrentPage remains 3.
                    if (!liveRankData.isEmpty() && currPage > 1) {
                        adapter.updateData(liveRankData, currPage);
                    } else if (currPage == 1) {
                        adapter.updateData(liveRankData, currPage);
                    } else {
                        MapEngineUtils.showToast(requireContext(), getString(com.cynoria.common.R.string.no_more_data));
                    }
                });
            }

            @Override
            public void onError(int code, ResponsePageEntity<LiveContributeRank> responseData, String msg) {
                if (!isAdded() || isDetached() || isRemoving()) {
                    return;
                }

                requireActivity().runOnUiThread(() -> {
                    progressBarLoadMore.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    isLoading = false;
                    // The rollback makes the next scroll ask for the same page again: a failed
                    // page 3 sets mCurrentPage to 2, and the next load asks for 3. The equals
                    // check, rather than == on the boxed Integers, skips the rollback when
                    // mCurrentPage has since changed, for example after a refresh reset it to 1.
                    if (currPage > 1 && currPage.equals(mCurrentPage)) {
                        mCurrentPage = currPage - 1;
                    }
                    MapEngineUtils.showToast(requireContext(), msg);
                });
            }
        });
    }

    /**
     * Setting true makes loadMoreData and the scroll listener stop asking for pages until a
     * response sets it again.
     */
    public static void setFinish(ContributeRankTabFragment contributeRankTabFragment, boolean isFinish) {
        contributeRankTabFragment.mIsFinish = isFinish;
    }

    public static void triggerLoadMore(ContributeRankTabFragment contributeRankTabFragment) {
        contributeRankTabFragment.loadMoreData();
    }

    public static void triggerRefresh(ContributeRankTabFragment contributeRankTabFragment) {
        contributeRankTabFragment.refreshData();
    }

    private void loadMoreData() {
        if (!isAdded() || isDetached() || isRemoving()) {
            return;
        }

        // Once the server has reported the last page, loading more returns without a request and
        // leaves isLoading unchanged.
        if (mIsFinish) {
            return;
        }

        isLoading = true;
        mCurrentPage = GlideHelper.add(mCurrentPage, 1);
        // Loading more data.
        getLiveRankListData(mCurrentPage);
    }

    public static ContributeRankTabFragment newInstance(String anchorUid, int type) {
        ContributeRankTabFragment fragment = new ContributeRankTabFragment();
        Bundle args = new Bundle();
        args.putString("anchorUid", anchorUid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On first display onCreateView and onResume both call this, so the second request cancels the
     * first.
     */
    private void refreshData() {
        AppHelper.logInfo("refreshData() mCurrentPage=" + mCurrentPage);
        if (!isAdded() || isDetached() || isRemoving()) {
            return;
        }

        isLoading = true;
        mCurrentPage = 1;
        getLiveRankListData(mCurrentPage);
        // swipeRefreshLayout must already be set, which is why onCreateView assigns it before
        // calling refreshData.
        swipeRefreshLayout.setRefreshing(true);
    }

    private void showUserDialog(long empId) {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (isAdded() && getActivity() != null) {
            // Any visible ContributeIncomeRankDialog under the "LiveRoomRankDialogFragment" tag is
            // dismissed before the user dialog opens.
            ContributeIncomeRankDialog contributeIncomeRankDialog = (ContributeIncomeRankDialog) fragmentManager.findFragmentByTag("LiveRoomRankDialogFragment");
            if (contributeIncomeRankDialog != null && contributeIncomeRankDialog.isVisible()) {
                contributeIncomeRankDialog.dismiss();
            }

            DialogFragment enterpriseDialog = new UserInfoDialog(
                    empId,
                    null,
                    null,
                    null,
                    Long.parseLong(mAnchorUid),
                    false,
                    false,
                    false,
                    false
            );
            if (getActivity() != null && isAdded()) {
                // The user dialog is shown through this fragment's child fragment manager.
                enterpriseDialog.show(getChildFragmentManager(), "LiveUserDialog");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAnchorUid = getArguments().getString("anchorUid");
            mType = getArguments().getInt("type");
        }
        AppHelper.logInfo("onCreate: " + mAnchorUid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logInfo("onCreateView: " + mAnchorUid);
        View current_view = inflater.inflate(R.layout.fragment_contribute_rank_tab, container, false);
        progressBarLoadMore = (ProgressBar) current_view.findViewById(R.id.progressBarLoadMore);
        swipeRefreshLayout = (SwipeRefreshLayout) current_view.findViewById(R.id.contributeRankSwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(getContext(), com.cynoria.common.R.color.pink),
                ContextCompat.getColor(getContext(), com.cynoria.common.R.color.colorAccent)
        );

        recyclerView = (RecyclerView) current_view.findViewById(R.id.contributeRankRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty, and the first refresh fills it.
        adapter = new ContributeRankItemAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // pull-down to refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hiding the load-more bar leaves the swipe spinner as the only indicator during a
                // refresh.
                progressBarLoadMore.setVisibility(View.GONE);
                triggerRefresh(ContributeRankTabFragment.this);
            }
        });

        // pull up loading
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // The last item is on screen when the first visible position plus the visible
                    // count reaches the total; for example, with 10 items, first visible 4 and 6
                    // visible, 4 + 6 >= 10 starts a load. firstVisibleItemPosition is -1 when
                    // there are no items, so an empty list never starts a load. RecyclerView also
                    // calls onScrolled after layout changes, so a list shorter than the screen can
                    // meet this test without a scroll.
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (!isLoading(ContributeRankTabFragment.this) && // Loads data only in the absence of load requests.
                            visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {

                        // The bar is shown first and hidden again if no more pages are left, so it
                        // stays up only while a load is really starting.
                        progressBarLoadMore.setVisibility(View.VISIBLE);
                        if (isFinish(ContributeRankTabFragment.this)) {
                            progressBarLoadMore.setVisibility(View.GONE);
                            return;
                        }

                        triggerLoadMore(ContributeRankTabFragment.this);
                    }
                }
            }
        });

        refreshData();
        return current_view;
    }

    /*
     * setOnItemClickListener()
     */
    @Override
    public void onItemClick(LiveContributeRank entity, int position) {
        // The row's id is passed to the dialog as the user to show.
        showUserDialog(entity.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a late callback from touching views that no longer exist, while
        // the fragment itself may stay added.
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }
        if (recyclerView != null) {
            // Detaching the adapter lets the old RecyclerView release it when the view goes away.
            recyclerView.setAdapter(null);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (progressBarLoadMore != null) {
            progressBarLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so returning to this tab shows fresh ranking data.
        refreshData();
    }
}
