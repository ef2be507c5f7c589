/*
 * Shows a three-column grid of live rooms filtered by province, with pull-to-refresh, scroll
 * paging and a city chooser popup. onViewCreated takes the province from the saved user or keeps
 * the default, then loadFirstPage sets page 1 and posts a ListRefreshTask. loadRooms sends
 * tabCode, province, page and page size to LiveApi.getHomePage and hands the page number to
 * ResponseDispatchCallback. The paging fields are public so the listener, task and callback
 * objects built with this fragment can share them. Tapping a room first calls checkKicking with
 * that room's number.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.main.R;
import com.cynoria.user.activity.ResponseDispatchCallback;

import app.live.NearLiveAdapter;
import app.live.api.LiveApi;
import app.listener.OnItemClickListener;
import app.ui.AppBindingHolder;
import app.ui.dialogs.SwitchClickListener;
import profile.ActionCallback;
import prefs.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NearbyLiveFragment extends Fragment implements OnItemClickListener {

    public ProgressBar loadMoreBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public NearLiveAdapter adapter;
    /**
     * Set true by loadFirstPage before a request is posted.
     */
    public boolean loading;
    public String tabCode;
    public Integer currentPage;
    public Integer pageSize;
    public boolean finished;
    /**
     * Rooms loaded so far; getRoomsAround slices its result from this list.
     */
    public List liveRooms;
    /**
     * Sent with every room request; replaced by the saved user's province when a user is stored.
     */
    public String province;
    public AppBindingHolder cityChooser;
    public LinearLayout chooseCityLayout;
    public ImageView chooseArrow;
    public TextView currentCityView;
    public RotateAnimation expandAnimation;
    public RotateAnimation collapseAnimation;
    public boolean cityLoaded;
    public PopupWindow cityPopup;

    /**
     * Defaults: the NEARBY tab, 20 rooms per page, and page 0 until loadFirstPage sets it to 1.
     */
    public NearbyLiveFragment() {
        loading = false;
        tabCode = "NEARBY";
        currentPage = 0;
        pageSize = 20;
        finished = false;
        liveRooms = new ArrayList();
        province = "北京";
        cityLoaded = false;
    }

    /**
     * Leaves every field at its Java default, so tabCode, currentPage, pageSize, liveRooms and
     * province are null and loading and finished are false.
     */
    public NearbyLiveFragment(int ignored) {}

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab, container, false);
        this.loadMoreBar = view.findViewById(R.id.homeProgressBarLoadMore);
        this.swipeRefreshLayout = view.findViewById(R.id.homeSwipeRefreshLayout);
        this.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorPrimary), ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.pink), ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorAccent));
        this.recyclerView = view.findViewById(R.id.homeLiveRecyclerView);
        // Three rooms per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        NearLiveAdapter nearLiveAdapter = new NearLiveAdapter();
        nearLiveAdapter.rooms = new ArrayList();
        this.adapter = nearLiveAdapter;
        this.recyclerView.setAdapter(this.adapter);
        // Registers this fragment as the adapter's OnItemClickListener so the adapter can reach
        // onItemClick.
        this.adapter.listener = this;
        this.swipeRefreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        this.recyclerView.addOnScrollListener(new ListScrollListener(this));
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expand turns the arrow from 180 to 0 degrees and collapse from 0 to 180, both around the
        // view's centre over 300 ms; setFillAfter keeps the final angle once the animation ends.
        this.expandAnimation = new RotateAnimation(180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        this.expandAnimation.setDuration(300L);
        this.expandAnimation.setFillAfter(true);
        this.collapseAnimation = new RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        this.collapseAnimation.setDuration(300L);
        this.collapseAnimation.setFillAfter(true);
        this.chooseCityLayout = view.findViewById(R.id.ll_choose_city);
        this.chooseCityLayout.setVisibility(View.VISIBLE);
        this.chooseArrow = view.findViewById(R.id.iv_choose_arrow);
        this.currentCityView = view.findViewById(R.id.tv_current_city);
        // With no saved user the label shows the default province in place of a city.
        User user = SpUtils.getUser(this.requireActivity());
        if (user != null) {
            this.currentCityView.setText(user.getCity());
            this.province = user.getProvince();
        } else {
            this.currentCityView.setText(this.province);
        }
        // Called only after province is settled, since loadRooms sends it with each request.
        this.loadFirstPage();
        if (this.isAdded()) {
            int screenHeight = 0;
            // The full display height in pixels is read once here and handed to
            // PopupLayoutListener.
            WindowManager wm = (WindowManager)this.requireContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;
            ViewTreeObserver.OnGlobalLayoutListener popupLayoutListener = new PopupLayoutListener(this, screenHeight);
            if (this.chooseCityLayout != null) {
                // A ViewTreeObserver that is no longer alive throws on addOnGlobalLayoutListener,
                // so the listener is added only while it is alive.
                if (this.chooseCityLayout.getViewTreeObserver().isAlive()) {
                    this.chooseCityLayout.getViewTreeObserver().addOnGlobalLayoutListener(popupLayoutListener);
                }
            }
        }

        this.chooseCityLayout.setOnClickListener(new SwitchClickListener(14, this));
    }

    /**
     * loading and currentPage are set either way; the ListRefreshTask is posted only while the
     * fragment is attached to an activity.
     */
    public final void loadFirstPage() {
        this.loading = true;
        this.currentPage = 1;
        if (this.isAdded() && this.getActivity() != null) {
            this.getActivity().runOnUiThread(new ListRefreshTask(this, 0));
        }

    }

    public final void loadRooms(Integer currentPage) {
        LiveApi api = ApiManager.getApiService(requireContext(), LiveApi.class);
        // All four values end up in one flat query map: tabCode, province, current (the page) and
        // pageSize.
        Map params = new HashMap();
        params.put("tabCode", this.tabCode);
        params.put("province", this.province);
        Map pp = new HashMap();
        pp.put("current", currentPage);
        pp.put("pageSize", this.pageSize);
        params.putAll(pp);
        // The page number travels with the callback, together with this fragment and the context.
        api.getHomePage(params).enqueue(new ResponseDispatchCallback(this, requireContext(), currentPage, 26));
    }

    @Override
    public final void onItemClick(Object item, int position) {
        LiveRoom room = (LiveRoom) item;
        // Each tap calls checkKicking with the room's number; the room and its adapter position go
        // to ActionCallback along with the request.
        ApiManager.getApiService(this.getContext(), LiveApi.class).checkKicking(room.getRoomNo()).enqueue(new ActionCallback(this, this.getContext(), room, position, 2));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregisters this fragment from the default EventBus each time it stops.
        EventBus.getDefault().unregister(this);
    }

    // Returns up to ten rooms around the given position, shifted to stay inside the list.
    public final ArrayList getRoomsAround(int pos) {
        ArrayList rooms = new ArrayList();
        // An empty list or a negative position gives an empty result.
        if (!this.liveRooms.isEmpty() && pos >= 0) {
            int fetchCount = 10;
            // The window starts five before pos: with 30 rooms and pos 12 it covers indices 7 to
            // 16.
            int fromIndex = Math.max(0, pos - 5);
            int toIndex = Math.min(this.liveRooms.size(), fromIndex + fetchCount);
            int actualCount = toIndex - fromIndex;
            // Short windows are pulled back from the end: 30 rooms and pos 28 first give 23 to 30,
            // only 7, so fromIndex becomes 20 and rooms 20 to 29 are returned; a pos past the end,
            // such as 50, also yields the last ten.
            if (actualCount < fetchCount && fromIndex == 0) {
                toIndex = Math.min(this.liveRooms.size(), fetchCount);
            } else if (actualCount < fetchCount && toIndex == this.liveRooms.size()) {
                fromIndex = Math.max(0, toIndex - fetchCount);
            }

            rooms.addAll(this.liveRooms.subList(fromIndex, toIndex));
        }

        return rooms;
    }

}
