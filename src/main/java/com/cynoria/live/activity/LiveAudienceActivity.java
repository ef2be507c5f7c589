/*
 * Shows live rooms to an audience member as a vertical full-screen pager, starting from the room
 * list and position that the launching intent hands over. That list covers a run of consecutive
 * server pages, tracked by mFirstPage and mCurrentPage. Selecting a room near either end of the
 * list fetches the next or previous page with the same tab, province and page size, and the
 * matching callback adds the rooms at that end on the UI thread. One isLoading flag lets only one
 * page request run at a time. While the current room's fragment reports a mic state above zero
 * with mic type 1, swipes, page changes and the back gesture are refused with a toast.
 */
package com.cynoria.live.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.RequiresApi;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.adapter.LiveRoomPagerAdapter;
import com.cynoria.live.databinding.ActivityLiveAudienceBinding;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.live.fragment.LiveRoomAudienceFragment;

import app.common2.AppHelper;
import app.live.api.LiveApi;
import app.mapengine.MapEngineUtils;
import prefs.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 观众端页面
 */

public class LiveAudienceActivity extends BaseActivity {

    private static final String TAG = "LiveAudienceActivity";

    /**
     * Set in getViewBinding and read by onCreateNew to reach the pager.
     */
    private ActivityLiveAudienceBinding mBinding;
    private ViewPager2 viewPager2;
    private String roomNo;
    private String mTabCode;// 当前页面类型
    private String mSelectedCityName;// 当前页面的城市名
    /**
     * Highest page held; it is raised before a next-page request and lowered again if that request
     * fails or returns an empty page.
     */
    private Integer mCurrentPage = 0;// 当前页码
    /**
     * Lowest page held; only loadPreviousData lowers it, and a failed previous-page request raises
     * it back.
     */
    private Integer mFirstPage = 0;// 已加载的第一页页码
    private Integer mPageSize = 10;// 页数据量
    /**
     * Copied from the server's finish flag; once it is true, loadMoreData sends no request.
     */
    private boolean mIsFinish = false;//加载下一页是否还有数据
    /**
     * Index of the room treated as shown; only handlePageChange moves it after setup, so during
     * onPageSelected it still names the page being left.
     */
    private int mCurrentPosition = 0;
    /**
     * Vertical travel in pixels a finger may make, while the viewer is on mic, before the move is
     * swallowed.
     */
    private static final float SCROLL_THRESHOLD = 30f;
    /**
     * Rooms of pages mFirstPage to mCurrentPage in order; the same list object is given to the
     * adapter, and the next and previous callbacks grow it at either end.
     */
    private final List<LiveRoom> mLiveRoomList = new ArrayList<>();
    LiveRoomPagerAdapter adapter;
    /**
     * Set before a page request goes out and cleared by its callback; a second request is refused
     * while it is true.
     */
    private boolean isLoading = false;


    @Override
    public ViewBinding getViewBinding() {
        mBinding = ActivityLiveAudienceBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @SuppressLint({"ClickableViewAccessibility", "SourceLockedOrientationActivity"})
    @SuppressWarnings("unchecked")
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 处理返回手势
        setupOnBackPressedCallback();

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 获取传参
        roomNo = getIntent().getStringExtra("roomNo");

        mTabCode = getIntent().getStringExtra("tabCode");
        mSelectedCityName = getIntent().getStringExtra("province");
        // Index in liveListAll of the room that was opened; 0 when the extra is absent.
        mCurrentPosition = getIntent().getIntExtra("selectedPosition", 0);
        // Last page the caller already loaded; defaults to 1.
        mCurrentPage = getIntent().getIntExtra("currentPage", 1);
        // Together with mCurrentPage and the list size this fixes mFirstPage below, e.g. page 3
        // with 25 rooms and size 10 gives 3 - 24/10 = 1, and Math.max keeps it at least 1.
        mPageSize = getIntent().getIntExtra("pageSize", 10);

        // 获取直播列表数据
        ArrayList<LiveRoom> liveListAll = null;
        try {
            // If reading the extra throws, the list becomes empty and the activity is asked to
            // close.
            liveListAll = getIntent().getParcelableArrayListExtra("liveListAll");
        } catch (Exception e) {
            liveListAll = new ArrayList<>();
            finish();
        }

        // 检查解析结果是否为空
        if (liveListAll != null && !liveListAll.isEmpty()) {
            mLiveRoomList.addAll(liveListAll);
        } else {
            finish();
        }
        // The list holds the pages up to mCurrentPage (the live tab hands over every page it
        // loaded), so the first page held is counted back from the list's size.
        mFirstPage = Math.max(1, mCurrentPage - (mLiveRoomList.size() - 1) / mPageSize);

        viewPager2 = mBinding.viewPager2;
        // 使用 ViewPager2 切换房间
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL); // 设置为垂直方向
        // Keeps the default limit, so the pager relies on RecyclerView's own caching instead of
        // keeping a fixed number of neighbouring rooms alive.
        viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

        // The adapter receives this activity's room list and the last loaded page number.
        adapter = new LiveRoomPagerAdapter(this, mLiveRoomList, mCurrentPage);
        viewPager2.setAdapter(adapter);

        // 设置当前位置
        viewPager2.setCurrentItem(mCurrentPosition, false);

        // ViewPager2's first child is its inner RecyclerView, which receives the drag touches; a
        // listener on it can stop a swipe before the pager scrolls.
        View maskView = viewPager2.getChildAt(0);
        if (maskView != null) {
            // Single-element array so the lambda can keep the touch-down Y between events.
            final float[] startY = {0};
            maskView.setOnTouchListener((v, event) -> {
                // Checks the fragment of the room being shown; if there is no fragment yet, every
                // touch passes through.
                LiveRoomAudienceFragment fragment = adapter.getLiveRoomFragment(mCurrentPosition);
                if (fragment != null && fragment.mCurrentAudienceMicState > 0 && fragment.mCurrentMicType == 1) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startY[0] = event.getY();
                            // Down is never consumed, so taps and the pager's own drag tracking
                            // still begin.
                            return false;
                        case MotionEvent.ACTION_MOVE:
                            try {
                                float deltaY = Math.abs(event.getY() - startY[0]);
                                // A move beyond 30 px is consumed, so the RecyclerView never sees
                                // it and doesn't scroll; e.g. down at 400 and a move to 435 gives
                                // 35 and is blocked, while 420 gives 20 and passes. The toast is
                                // shown again for each such move event.
                                if (deltaY > SCROLL_THRESHOLD) {
                                    String message = fragment.mCurrentAudienceMicState == 2
                                            ? getString(R.string.mic_connecting_can_not_leave_room)
                                            : getString(R.string.mic_connect_repeat2);
                                    MapEngineUtils.showToast(LiveAudienceActivity.this, message);
                                    return true;
                                } else {
                                    return false;
                                }
                            } catch (Exception e) {
                                return false;
                            }
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Reset so the next gesture measures from its own down point.
                            startY[0] = 0;
                            return false;
                        default:
                            return false;
                    }
                }
                return false;
            });
        }
        // 注册页面切换回调，实时更新 position
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Index of the last accepted page, compared with the new one to tell the direction.
            private int lastPosition = mCurrentPosition;
            private int scrollState = ViewPager2.SCROLL_STATE_IDLE;

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }

            @Override
            public void onPageSelected(int position) {
                AppHelper.logInfo("onPageSelected: " + position + "，mCurrentPosition=" + mCurrentPosition);
                // mCurrentPosition still holds the page being left, so this tests whether the
                // viewer is leaving a room while on mic.
                LiveRoomAudienceFragment fragment = adapter.getLiveRoomFragment(mCurrentPosition);
                if (fragment != null && fragment.mCurrentAudienceMicState > 0 && fragment.mCurrentMicType == 1) {
                    // Jumps back without animation and returns early, so lastPosition,
                    // mCurrentPosition and paging stay unchanged.
                    viewPager2.setCurrentItem(mCurrentPosition, false);
                    String msg;
                    if (fragment.mCurrentAudienceMicState == 2) {
                        msg = getString(R.string.mic_connecting_can_not_leave_room) + "!";
                    } else {
                        msg = getString(R.string.mic_connect_repeat2);
                    }
                    MapEngineUtils.showToast(LiveAudienceActivity.this, msg);
                    return;
                }
                // A lower index than before counts as scrolling down, e.g. moving from 5 to 4
                // passes true.
                handlePageChange(position, position < lastPosition);
                lastPosition = position;
            }
        });
    }

    @Override
    public void getInitData() {
    }

    private void setupOnBackPressedCallback() {
        // Registered with this activity as its lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Same on-mic test as for swiping; while it holds, back only shows a toast and the
                // activity stays open.
                LiveRoomAudienceFragment fragment = adapter.getLiveRoomFragment(mCurrentPosition);
                if (fragment != null && fragment.mCurrentAudienceMicState > 0 && fragment.mCurrentMicType == 1) {
                    String msg;
                    if (fragment.mCurrentAudienceMicState == 2) {
                        msg = getString(R.string.mic_connecting_can_not_leave_room) + ".";
                    } else {
                        msg = getString(R.string.mic_connect_repeat2);
                    }
                    MapEngineUtils.showToast(LiveAudienceActivity.this, msg);
                    return;
                }
                finish();
            }
        });
    }

    private void handlePageChange(int position, boolean isScrollingDown) {
        AppHelper.logInfo("handlePageChange: " + position + " liveRoomList.size():" + mLiveRoomList.size() + " isScrollingDown: " + isScrollingDown);
        // 接近列表末尾时加载下一页
        if (position >= mLiveRoomList.size() - 2) {
            // Reached on the last two rooms, e.g. with 20 rooms positions 18 and 19; loadMoreData
            // itself does nothing while a request runs or after the last page.
            AppHelper.logInfo("handlePageChange - loadMoreData - mCurrentPage=" + mCurrentPage);
            loadMoreData();
        }
        // 接近列表开头且向下滑动时加载上一页
        if (position <= 1 && isScrollingDown && mFirstPage > 1) {
            // Reached only on positions 0 and 1 while moving toward lower indexes, and only when
            // an earlier page is still left to fetch.
            AppHelper.logInfo("handlePageChange - loadPreviousData - mCurrentPage=" + mCurrentPage);
            loadPreviousData();
        }
        // Set after the loads start; the on-mic checks read this field as the room being shown.
        mCurrentPosition = position;
        AppHelper.logInfo("handlePageChange: mCurrentPosition=" + mCurrentPosition);
    }

    private void loadInitialData() {
        // Shares isLoading with the other loaders, so it does nothing while any page request is
        // running.
        if (isLoading) return;
        isLoading = true;
        HashMap<String, Object> params = new HashMap<>();

        LiveApi liveApi = ApiManager.getApiService(this, LiveApi.class);
        params.put("tabCode", mTabCode);
        if (mSelectedCityName != null) {
            params.put("province", mSelectedCityName);
        }
        // 构建分页参数
        Integer current = mCurrentPage;
        Integer pageSize = mPageSize;
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("pageSize", pageSize);
        params.putAll(map);
        // The result goes to adapter.updateList; mLiveRoomList and the page counters are left as
        // they are.
        liveApi.getHomePage(params).enqueue(new FirstPageCallback());
    }

    private void loadMoreData() {
        AppHelper.logInfo("loadMoreData -isLoading=" + isLoading + " ,mIsFinish=" + mIsFinish + ",  mCurrentPage=" + mCurrentPage);
        // No request while one is already running or after the server reported the last page.
        if (!isLoading && !mIsFinish) {
            AppHelper.logInfo("loadMoreData - mCurrentPage=" + mCurrentPage);
            isLoading = true;
            // The page number moves before the request, e.g. holding pages 1 to 3 this asks for
            // page 4; NextPageCallback moves it back if the page fails or comes back empty.
            mCurrentPage++;
            adapter.setCurrentPage(mCurrentPage);
            // 请求接口
            LiveApi liveApi = ApiManager.getApiService(this, LiveApi.class);
            HashMap<String, Object> params = new HashMap<>();
            params.put("tabCode", mTabCode);
            // 构建分页参数
            Integer current = mCurrentPage;
            Integer pageSize = mPageSize;
            Map<String, Object> map = new HashMap<>();
            map.put("current", current);
            map.put("pageSize", pageSize);
            params.putAll(map);
            if (mSelectedCityName != null) {
                params.put("province", mSelectedCityName);
            }
            liveApi.getHomePage(params).enqueue(new NextPageCallback());
        }
    }

    private void loadPreviousData() {
        AppHelper.logInfo("loadPreviousData -isLoading=" + isLoading + " ,mIsFinish=" + mIsFinish + ",  mCurrentPage=" + mCurrentPage);

        // An earlier page can exist only while mFirstPage is above 1.
        if (!isLoading && mFirstPage > 1) {
            AppHelper.logInfo("loadPreviousData - mCurrentPage=" + mCurrentPage);
            isLoading = true;
            // E.g. holding pages 3 to 5, this asks for page 2; PreviousPageCallback raises the
            // value back to 3 on error.
            mFirstPage--;
            adapter.setCurrentPage(mFirstPage);
            // 请求接口
            LiveApi liveApi = ApiManager.getApiService(this, LiveApi.class);
            HashMap<String, Object> params = new HashMap<>();
            params.put("tabCode", mTabCode);
            // 构建分页参数
            Integer current = mFirstPage;
            Integer pageSize = mPageSize;
            Map<String, Object> map = new HashMap<>();
            map.put("current", current);
            map.put("pageSize", pageSize);
            params.putAll(map);
            if (mSelectedCityName != null) {
                params.put("province", mSelectedCityName);
            }
            liveApi.getHomePage(params).enqueue(new PreviousPageCallback());
        } else {
            // Shown whenever the guard above fails.
            MapEngineUtils.showToast(LiveAudienceActivity.this, "已经是第一页了");
        }
    }

    /**
     * Linear search that returns the index of the first room with this room number, or -1 if none
     * matches; roomNo must not be null, since equals is called on it.
     */
    private int findRoomPositionByRoomNo(String roomNo, List<LiveRoom> roomList) {
        for (int i = 0; i < roomList.size(); i++) {
            if (roomNo.equals(roomList.get(i).getRoomNo())) {
                return i;
            }
        }
        return -1;
    }

    // 从本地缓存中获取直播房间数据列表
    @SuppressWarnings("unchecked")
    private List<LiveRoom> getCachedLiveRoomList() {
        // The cache holds the room list as a JSON string under this key; the method returns null
        // when the value is missing or Gson throws while parsing it.
        Object temp = SpUtils.get(this, "cached_live_room_list", null);
        String gsonString = temp != null ? temp.toString() : null;
        if (gsonString != null) {
            try {
                // 使用Gson进行反序列化
                Gson gson = new Gson();
                // 创建TypeToken对象
                Type type = new TypeToken<List<LiveRoom>>() {
                }.getType();
                // 将JSON字符串转换为对象列表
                return gson.fromJson(gsonString, type);
            } catch (Exception e) {
                // 处理解析错误
                return null;
            }
        }
        return null;
    }

    /**
     * Callback for loadInitialData; unlike the next and previous callbacks, it leaves
     * mLiveRoomList and the page counters unchanged.
     */
    class FirstPageCallback extends RetrofitCallback<ResponsePageEntity<LiveRoom>> {
        FirstPageCallback() {
            super(LiveAudienceActivity.this);
        }

        // Entry point for LiveDispatchTask kind 1 (the page list as payload).
        static void invokeOnSuccess(FirstPageCallback callback, List<LiveRoom> data) {
            callback.updateRoomList(data);
        }

        @Override
        public void onSuccess(ResponsePageEntity<LiveRoom> entity) {
            // Cleared before the data is checked, so a later request can go out even if this page
            // is empty.
            isLoading = false;
            List<LiveRoom> data = entity.getData();
            AppHelper.logInfo("loadInitialData - getMomentsListData-" + data.size());
            // getData must not be null, because its size is read here before any check.
            mIsFinish = entity.isFinish();

            AppHelper.logInfo("loadInitialData - getMomentsListData-" + mIsFinish);
            if (!data.isEmpty()) {
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // there otherwise; an empty page changes nothing.
                runOnUiThread(new LiveDispatchTask(1, this, data));
            }
        }

        @Override
        public void onError(int code, ResponsePageEntity<LiveRoom> entity, String errorText) {
            // Only the loading flag is reset, because this request moved no page counter.
            isLoading = false;
            MapEngineUtils.showToast(LiveAudienceActivity.this, errorText);
        }

        private void updateRoomList(List<LiveRoom> data) {
            // Puts the pager back on mCurrentPosition after the update; ViewPager2 clamps the
            // index to the last item if the list is now shorter.
            adapter.updateList(data);
            // 设置当前位置
            viewPager2.setCurrentItem(mCurrentPosition, false);
        }
    }

    /**
     * Appends the page fetched by loadMoreData to the end of the list.
     */
    class NextPageCallback extends RetrofitCallback<ResponsePageEntity<LiveRoom>> {
        NextPageCallback() {
            super(LiveAudienceActivity.this);
        }

        // Entry point for AudienceCleanupTask, the UI step posted for a non-empty next page.
        static void invokeOnSuccess(NextPageCallback callback, List<LiveRoom> data) {
            callback.appendRooms(data);
        }

        @Override
        public void onSuccess(ResponsePageEntity<LiveRoom> entity) {
            isLoading = false;
            List<LiveRoom> data = entity.getData();
            // Overwritten by each next page's flag, since this is the newest page held.
            mIsFinish = entity.isFinish();
            AppHelper.logInfo("loadMoreData - getMomentsListData-" + mIsFinish);
            if (!data.isEmpty()) {
                runOnUiThread(new AudienceCleanupTask(this, data));
            } else {
                // No such page: the count goes back, so the next load asks for that page again.
                mCurrentPage--;
                MapEngineUtils.showToast(LiveAudienceActivity.this, getString(com.cynoria.common.R.string.no_more_data));
            }
        }

        @Override
        public void onError(int code, ResponsePageEntity<LiveRoom> entity, String errorText) {
            isLoading = false;
            // Undoes the increment from loadMoreData so the same page is requested again;
            // isLoading is already cleared, so it can be.
            mCurrentPage--;
            MapEngineUtils.showToast(LiveAudienceActivity.this, errorText);
        }

        private void appendRooms(List<LiveRoom> data) {
            // The index is read before addAll, so it is the old end of the list: with 20 rooms and
            // 10 new ones, they go in at 20 and the list then holds 30.
            adapter.insertList(mLiveRoomList.size(), data);
            mLiveRoomList.addAll(data);
        }
    }

    /**
     * Prepends the page fetched by loadPreviousData and keeps the same room on screen.
     */
    class PreviousPageCallback extends RetrofitCallback<ResponsePageEntity<LiveRoom>> {
        PreviousPageCallback() {
            super(LiveAudienceActivity.this);
        }

        // Entry point for LiveDispatchTask kind 2 (the page list as payload).
        static void invokeOnSuccess(PreviousPageCallback callback, List<LiveRoom> data) {
            callback.insertPreviousRooms(data);
        }

        @Override
        public void onSuccess(ResponsePageEntity<LiveRoom> entity) {
            isLoading = false;
            List<LiveRoom> data = entity.getData();
            // ORed in, so an earlier page never clears a finish flag that a later page set.
            mIsFinish = mIsFinish || entity.isFinish();
            AppHelper.logInfo("loadPreviousData - getMomentsListData-" + mIsFinish);
            if (!data.isEmpty()) {
                runOnUiThread(new LiveDispatchTask(2, this, data));
            } else {
                // An empty page leaves mFirstPage at its lowered value.
                MapEngineUtils.showToast(LiveAudienceActivity.this, getString(com.cynoria.common.R.string.no_more_data));
            }
        }

        @Override
        public void onError(int code, ResponsePageEntity<LiveRoom> entity, String errorText) {
            isLoading = false;
            // Undoes the decrement from loadPreviousData so the same page can be requested again.
            mFirstPage++;
            MapEngineUtils.showToast(LiveAudienceActivity.this, errorText);
        }

        /**
         * Every room already held moves down by data.size(), so the pager index shifts by the same
         * amount; e.g. at position 1 with 10 earlier rooms inserted, the same room is now at 11.
         */
        private void insertPreviousRooms(List<LiveRoom> data) {
            // 更新 RecyclerView 的适配器
            mLiveRoomList.addAll(0, data);
            // The same index is used for both lists, because the rooms go in at the front.
            adapter.insertList(0, data);
            // 调整位置
            viewPager2.setCurrentItem(data.size() + mCurrentPosition, false);
        }
    }
}
