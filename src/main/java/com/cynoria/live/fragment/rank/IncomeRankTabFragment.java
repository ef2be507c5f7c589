/*
 * Shows a paginated income ranking list for one anchor, loaded from LiveApi.getIncomeRanking
 * through Retrofit. A swipe refresh, or the posted call from onViewCreated, restarts at page 1.
 * Scrolling to the bottom asks for the page after mCurrentPage until the server reports the list
 * finished. Only the latest request is kept in currentCall: each new request cancels the one
 * before it, and the stop and destroy callbacks cancel it too. isLoading blocks scroll-driven
 * loads while a request is pending. Tapping a row opens a user info dialog for that entry.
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
import com.cynoria.live.adapter.IncomeRankItemAdapter;
import com.cynoria.live.entity.LiveIncomeRank;

import app.live.dialog.ContributeIncomeRankDialog;
import app.live.dialog.UserInfoDialog;

import app.common2.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.mapengine.MapEngineUtils;

import retrofit2.Call;

import app.listener.OnItemClickListener;

import app.live.api.LiveApi;

public class IncomeRankTabFragment extends Fragment implements OnItemClickListener<LiveIncomeRank> {
    private static final String TAG = "IncomeRankTabFragment";
    /**
     * Sent as anchorUserId and later parsed with Long.parseLong in showUserDialog, so a null or
     * non-numeric value throws NumberFormatException there.
     */
    private String mAnchorUid;
    private int mType;

    private ProgressBar progressBarLoadMore;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Set true before each request and cleared by onSuccess, onError and onStop; while it is true
     * the scroll listener returns early, so fast scrolling sends one request rather than many.
     */
    private boolean isLoading = false;
    private IncomeRankItemAdapter adapter;
    /**
     * Holds only the most recent request; getLiveRankListData cancels it before replacing it.
     */
    private Call<ApiResponse<ResponsePageEntity<LiveIncomeRank>>> currentCall;
    /**
     * The last page whose response was applied. It starts at 0, so a load-more before any response
     * asks for page 1. For example, after page 2 arrives it holds 2 and the next scroll asks for
     * page 3.
     */
    private Integer mCurrentPage = 0;
    private Integer mPageSize = 10;
    /**
     * Copied from each response's isFinish(); once true, scrolling stops requesting pages until a
     * later response sets it false again.
     */
    private boolean mIsFinish = false;

    /**
     * The values go into the arguments Bundle so they survive fragment recreation; the keys must
     * match the ones read in onCreate.
     */
    public static IncomeRankTabFragment newInstance(String anchorUid, int type) {
        IncomeRankTabFragment fragment = new IncomeRankTabFragment();
        Bundle args = new Bundle();
        args.putString("anchorUid", anchorUid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mAnchorUid stays null and mType stays 0, and both are sent in the
        // request body as they are.
        if (getArguments() != null) {
            mAnchorUid = getArguments().getString("anchorUid");
            mType = getArguments().getInt("type");
        }
        AppHelper.logInfo( "onCreate: " + mAnchorUid);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_income_rank_tab, container, false);
        // Initialize RecyclerView, ProgressBar, and Adapter

        initViews(view);
        setupListeners();
        return view;
    }

    private void initViews(View view) {
        progressBarLoadMore = view.findViewById(R.id.progressBarLoadMore);
        swipeRefreshLayout = view.findViewById(R.id.incomeRankSwipeRefreshLayout);

        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(getContext(), com.cynoria.common.R.color.pink),
                ContextCompat.getColor(getContext(), com.cynoria.common.R.color.colorAccent)
        );
        recyclerView = view.findViewById(R.id.incomeRankRecyclerView);

        // Setup RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and fills only when a response calls updateData; registering
        // this fragment routes row taps to onItemClick.
        adapter = new IncomeRankItemAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Must run after initViews, because it dereferences adapter, swipeRefreshLayout and
     * recyclerView without null checks.
     */
    private void setupListeners() {
        // Register data observer to ensure updates trigger redraw
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (recyclerView != null) {
                    // Posting defers the redraw to the view's message queue, so it runs after the
                    // change notification has finished dispatching rather than inside it.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.invalidate();
                            recyclerView.requestLayout();
                        }
                    });
                }
            }


        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator already shows progress, so the footer spinner is hidden to
                // avoid two indicators.
                progressBarLoadMore.setVisibility(View.GONE);
                refreshData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Do not proceed if already loading
                    if (isLoading) {
                        return;
                    }
                    // Load more data when scrolled to the bottom
                    if (visibleItemCount + firstVisibleItemPosition >= itemCount && firstVisibleItemPosition >= 0) {
                        // The spinner is shown first and hidden again right away when the list is
                        // finished, so it flashes only when more data can come.
                        progressBarLoadMore.setVisibility(View.VISIBLE);
                        if (mIsFinish) {
                            progressBarLoadMore.setVisibility(View.GONE);
                        } else {
                            loadMoreData();
                        }
                    }
                }
            }
        });
    }

    private void loadMoreData() {
        if (!isAdded() || isDetached() || isRemoving()) {
            return; // Don't load if the fragment is not in a valid state
        }

        if (mIsFinish) {
            return;
        }

        // Marked before the call so that scroll events arriving before the response do not start a
        // second load.
        isLoading = true;
        // The next page is requested; the page number advances only once that page's response
        // has arrived.
        getLiveRankListData(mCurrentPage + 1);
    }

    private void refreshData() {
        AppHelper.logInfo( "refreshData() mCurrentPage=" + mCurrentPage);
        if (!isAdded() || isDetached() || isRemoving()) {
            return; // Don't load if the fragment is not in a valid state
        }

        // Start loading again from the first page
        isLoading = true;
        // Unlike load-more, refresh sets the page before the response arrives; onSuccess then
        // writes the same value back.
        mCurrentPage = 1;
        getLiveRankListData(mCurrentPage);
        // Needed when refresh is started from onViewCreated rather than by a swipe, because only a
        // swipe shows the indicator on its own.
        swipeRefreshLayout.setRefreshing(true);
    }

    private void getLiveRankListData(Integer currPage) {
        AppHelper.logInfo( "getLiveRankListData2() currPage=" + currPage);

        // Cancel previous call if it's still in progress
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }

        LiveApi liveApi =  ApiManager.getApiService(requireContext(), LiveApi.class);
        HashMap<String, Object> body = new HashMap<>();
        body.put("anchorUserId", mAnchorUid);
        body.put("type", mType);
        // The server reads the page number from "current"; the page size is not sent.
        body.put("current", currPage);

        currentCall = liveApi.getIncomeRanking(body);
        currentCall.enqueue(new RetrofitCallback<ResponsePageEntity<LiveIncomeRank>>(requireContext()) {
            @Override
            public void onError(int code, ResponsePageEntity<LiveIncomeRank> data, String msg) {
                // The response may arrive after the fragment has left the screen, so it is dropped
                // when the fragment is not attached to an activity.
                if (!IncomeRankTabFragment.this.isAdded() || IncomeRankTabFragment.this.isDetached()
                        || IncomeRankTabFragment.this.isRemoving() || IncomeRankTabFragment.this.getActivity() == null) {
                    return;
                }

                try {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (progressBarLoadMore != null) {
                        progressBarLoadMore.setVisibility(View.GONE);
                    }
                    // Because mCurrentPage was not advanced, clearing this lets the next scroll
                    // retry the same page.
                    isLoading = false;
                    MapEngineUtils.showToast(IncomeRankTabFragment.this.requireContext(), msg);
                } catch (Exception e) {
                    AppHelper.logWarn("UI error update error: " + e.getMessage());
                }
            }

            @Override
            public void onSuccess(ResponsePageEntity<LiveIncomeRank> data) {
                // Check if fragment is still attached and activity is not null
                if (!IncomeRankTabFragment.this.isAdded() || IncomeRankTabFragment.this.isDetached()
                        || IncomeRankTabFragment.this.isRemoving() || IncomeRankTabFragment.this.getActivity() == null) {
                    return;
                }

                try {
                    // Always reset loading state first
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (progressBarLoadMore != null) {
                        progressBarLoadMore.setVisibility(View.GONE);
                    }
                    isLoading = false;

                    // If data or its list is null, the call below throws a NullPointerException,
                    // which the catch at the end of this block logs.
                    List<LiveIncomeRank> siFollowRankIncomes = data.getData();
                    // Set before the emptiness check, so an empty later page still counts as
                    // loaded.
                    mCurrentPage = currPage;
                    mIsFinish = data.isFinish();
                    // A page after the first is passed on only when it has rows. Page 1 is always
                    // passed on, even when empty, so a refresh that returns nothing replaces the
                    // old contents. An empty later page leaves the list unchanged and shows the
                    // no-more-data toast.
                    if (!siFollowRankIncomes.isEmpty() && currPage > 1) {
                        adapter.updateData(siFollowRankIncomes, currPage);
                    } else if (currPage == 1){
                        adapter.updateData(siFollowRankIncomes, currPage);
                    } else {
                        MapEngineUtils.showToast(IncomeRankTabFragment.this.requireContext(),
                                IncomeRankTabFragment.this.getString(com.cynoria.common.R.string.no_more_data));
                    }
                    // Trigger a full dataset notification to ensure proper update
                    adapter.notifyDataSetChanged();

                    // Force RecyclerView invalidation to ensure UI update
                    if (recyclerView != null) {
                        recyclerView.invalidate();
                        recyclerView.requestLayout();
                    }
                } catch (Exception e) {
                    AppHelper.logWarn("UI update error: " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Force refresh the adapter when fragment becomes visible
        if (adapter != null && recyclerView != null) {
            // Posted so the notification runs after the resume pass, redrawing rows that may have
            // changed while the fragment was hidden.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    recyclerView.invalidate();
                }
            });
        }
    }

    @Override
    public void onItemClick(LiveIncomeRank item, int position) {
        // The row's id is used as the user id for the dialog.
        long userId = item.getId();
        showUserDialog(userId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Use post so refreshData() runs after the view has been created
        view.post(new Runnable() {
            @Override
            public void run() {
                // Check if the fragment is still in a valid state
                if (getUserVisibleHint() && isAdded() && !isDetached() && !isRemoving()) {
                    refreshData();
                }
            }
        });
    }

    private void showUserDialog(long userId) {
        // The ranking dialog is looked up in the parent manager, while the new dialog is shown in
        // this fragment's child manager.
        FragmentManager fragmentManager = getParentFragmentManager();
        if (!isAdded() || getActivity() == null) {
            return;
        }

        // Try to find the dialog fragment by its tag
        ContributeIncomeRankDialog dialogFragment = (ContributeIncomeRankDialog) fragmentManager.findFragmentByTag("LiveRoomRankDialogFragment");
        // Check if the dialog is currently visible
        if (dialogFragment != null && dialogFragment.isVisible()) {
            // Dialog is already shown, dismiss it
            dialogFragment.dismiss();
        }
        // The anchor id is parsed here, so it must be a numeric string.
        DialogFragment newDialogFragment = new UserInfoDialog(userId,null, null, null, Long.parseLong(mAnchorUid), false, false, false,false);
        if (getActivity() != null && isAdded()) {
            newDialogFragment.show(getChildFragmentManager(), "LiveUserDialog");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancel any ongoing API calls
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }

        // Reset loading state and UI components
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (progressBarLoadMore != null) {
            progressBarLoadMore.setVisibility(View.GONE);
        }
        // Cleared because the cancelled call does not reset it here, and without this the scroll
        // listener would stay blocked.
        isLoading = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel any ongoing API calls
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }

        // Clear RecyclerView adapter
        if (recyclerView != null) {
            // Detaching the adapter releases the old view hierarchy's hold on it; onCreateView
            // builds a new adapter, and onViewCreated refreshes from page 1.
            recyclerView.setAdapter(null);
        }

        // Reset UI components
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (progressBarLoadMore != null) {
            progressBarLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel any ongoing API calls
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }
    }
}
