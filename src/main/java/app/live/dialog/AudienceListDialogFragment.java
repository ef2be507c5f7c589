/*
 * Shows a room's online audience in a bottom dialog that is full width and 70% of the screen high.
 * onViewCreated calls refreshData2, which resets the page to 1 and runs loadAudienceList on the UI
 * thread. loadAudienceList enqueues getOnlineUsers for roomNo, with an AudienceCallback that is
 * given this fragment and the context. Pull-to-refresh and scrolling are handed to
 * AudienceRefreshListener and AudienceScrollListener, which also receive the fragment and can
 * reach its public isRefreshing, currentPage and loadMoreProgress. Tapping an audience row sends
 * that person's id and mystery flag to listener, then closes the dialog.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common2.AppHelper;
import app.listener.OnItemClickListener;
import app.live.api.LiveApi;
import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R;
import com.cynoria.live.adapter.AudienceListAdapter;
import com.cynoria.live.entity.AudienceInfo;

import java.util.ArrayList;

public final class AudienceListDialogFragment extends DialogFragment implements OnItemClickListener {
    public final String tag = "AudienceListDialogFragment";
    public RecyclerView audienceList;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Room whose audience is fetched. It is set by the one-argument constructor and carried across
     * re-creation through onSaveInstanceState and onCreate, because the framework re-creates
     * fragments with the no-argument constructor.
     */
    public String roomNo;
    /**
     * Receives onToggle from onItemClick. It may be null, and then a tap only dismisses the
     * dialog.
     */
    public OnToggleListener listener;

    public boolean isRefreshing = false; // 刷新状态标志
    /**
     * Starts at 0; refreshData2 sets it to 1 before the first load.
     */
    public Integer currentPage = 0;    // 当前页码
    public ProgressBar loadMoreProgress;

    public AudienceListDialogFragment() {
    }

    public AudienceListDialogFragment(String roomNo) {
        this.roomNo = roomNo;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "roomNo" must match the one read back in onCreate.
        outState.putString("roomNo", roomNo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs only on re-creation; a fresh instance keeps the value from its constructor.
            roomNo = savedInstanceState.getString("roomNo");
        }
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_audience_list, container, false);

        loadMoreProgress = view.findViewById(R.id.progressBarLoadMore);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(getContext(), com.cynoria.common.R.color.colorPrimary),
            ContextCompat.getColor(getContext(), com.cynoria.common.R.color.pink),
            ContextCompat.getColor(getContext(), com.cynoria.common.R.color.colorAccent)
        );
        audienceList = view.findViewById(R.id.rvAudienceList);
        audienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list and is not kept in a field here.
        AudienceListAdapter audienceListAdapter = new AudienceListAdapter(new ArrayList<>());
        audienceList.setAdapter(audienceListAdapter);
        // The fragment itself is the click listener, so row taps arrive at onItemClick.
        audienceListAdapter.setOnItemClickListener(this);

        // Both listeners are given the fragment so they can reach its public state and methods.
        refreshLayout.setOnRefreshListener(new AudienceRefreshListener(this));
        audienceList.addOnScrollListener(new AudienceScrollListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page only once the view exists; loadAudienceList needs requireContext,
        // which throws while the fragment is detached.
        refreshData2();
    }

    public void loadAudienceList(Integer page) {
        AppHelper.logInfo("getAudienceList,currPage=" + page);
        // Each call builds the service from ApiManager and enqueues an asynchronous request for
        // roomNo; the reply goes to AudienceCallback.
        LiveApi apiService = ApiManager.getApiService(requireContext(), LiveApi.class);
        apiService.getOnlineUsers(roomNo).enqueue(new AudienceCallback(this, requireContext()));
    }

    public void refreshData2() {
        // Set before the request is queued; this class never resets it, so it stays true until
        // other code clears it.
        isRefreshing = true;
        // Logs the page before it is reset, so the log shows the previous value.
        AppHelper.logInfo("refreshData() mCurrentPage=" + this.currentPage);
        currentPage = 1;

        // If the fragment is detached or has no activity, no request is made, but isRefreshing
        // stays true and the page is already 1.
        if (isAdded() && getActivity() != null) {
            // 在主线程中加载列表
            getActivity().runOnUiThread(() -> loadAudienceList(this.currentPage));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Sizing is skipped when there is no dialog or window, for example when the fragment is
        // not shown as a dialog.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 获取屏幕高度并设置 Dialog 尺寸
                WindowManager windowManager =
                    (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int screenHeight = displayMetrics.heightPixels;
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 70% of the full display height; on a 2400 px screen that is 1680 px.
                layoutParams.height = (int) (0.7 * screenHeight);
                layoutParams.gravity = Gravity.BOTTOM; // 设置为底部
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onItemClick(final Object item, final int position) {
        // The cast assumes the adapter passes AudienceInfo items; any other type throws
        // ClassCastException.
        AudienceInfo audienceInfo = (AudienceInfo) item;
        if (listener != null) {
            listener.onToggle(audienceInfo.getId(), audienceInfo.isMysteryPerson());
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }
}
