package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.common.WebViewActivity;
import com.cynoria.common.widget.ViewListPagerAdapter;
import com.cynoria.common.widget.WlBannerLayout;
import com.cynoria.live.activity.LiveAudienceActivity;
import com.cynoria.main.R;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.main.activity.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.IntPredicate;

/** Home tab of the main screen: server-defined category tabs, search, the live room grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeLiveTest extends SignedInScreenTest {
    /** The home live list once it has rooms, laid out. */
    private static RecyclerView liveList(MainActivity main) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            list[0] = main.findViewById(R.id.homeLiveRecyclerView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 1;
        }));
        AppTestSupport.layout(list[0]);
        return list[0];
    }

    @Test
    public void homeShowsServerTabsAndOpensSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.homeTabLayout);
        assertTrue(AppTestSupport.idleUntil(() -> tabs.getTabCount() == 3));
        main.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchActivity.class.getName(), AppTestSupport.nextStarted(main).getComponent().getClassName());
    }

    /** The home live grid once its rooms are in, laid out, past the media permission request the main screen starts first. */
    private static RecyclerView liveGrid(MainActivity main) throws Exception {
        RecyclerView list = liveList(main);
        Shadows.shadowOf(main).getNextStartedActivity();
        return list;
    }

    @Test
    public void liveGridOpensRoom() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View room = liveGrid(main).findViewHolderForAdapterPosition(1).itemView;
        // A quick second tap on the same cover is swallowed (debounced click).
        room.findViewById(R.id.iv_live_cover).performClick();
        room.findViewById(R.id.iv_live_cover).performClick();
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("selectedPosition", -1));
        assertNull(AppTestSupport.nextStarted(main));
    }

    @Test
    public void kickedUserStaysOutOfTheRoom() throws Exception {
        // The rooms' anchors kicked her out for the next hour.
        server.state().rooms.values().forEach(r -> r.kicked.put(10001L, System.currentTimeMillis() + 3_600_000L));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        liveGrid(main).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_live_cover).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(AppTestSupport.toast()).endsWith("you cannot enter this room")));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** Opens the home screen's nearby tab and waits until its list holds as many rooms as asked. */
    private static NearbyLiveFragment nearbyTab(IntPredicate rooms) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.homeTabLayout);
        assertTrue(AppTestSupport.idleUntil(() -> tabs.getTabCount() == 3));
        tabs.getTabAt(2).select();
        NearbyLiveFragment[] nearby = new NearbyLiveFragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
                if (f instanceof NearbyLiveFragment && rooms.test(((NearbyLiveFragment) f).liveRooms.size())) {
                    nearby[0] = (NearbyLiveFragment) f;
                }
            }
            return nearby[0] != null;
        }));
        return nearby[0];
    }

    @Test
    public void nearbyTabListsRoomsOfUsersProvince() throws Exception {
        NearbyLiveFragment nearby = nearbyTab(rooms -> rooms > 0);
        // User 10001 lives in Guangdong; of the live rooms only her own is there.
        assertEquals("广东省", nearby.province);
        assertEquals(1, nearby.liveRooms.size());
        assertEquals("Luna", ((com.cynoria.live.entity.LiveRoom) nearby.liveRooms.get(0)).getNickName());
    }

    @Test
    public void aNearbyPageThatFailedComesOnTheNextSwipe() throws Exception {
        for (int i = 10; i < 31; i++) {   // twenty-one more anchors go live, all in her province; twenty a page
            String mobile = "139000000" + i;
            String anchor = AppTestSupport.signIn(server, mobile);
            server.state().users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().get().anchor = true;
            AppTestSupport.call(server, "POST", "/api/live/app/v1/open", anchor, "{}");
        }
        AppTestSupport.signIn(server, "13800000001");
        server.state().rooms.values().forEach(r -> r.province = "广东省");
        long live = server.state().rooms.values().stream().filter(r -> r.liveState == 1).count();
        NearbyLiveFragment nearby = nearbyTab(rooms -> rooms == 20);
        AppTestSupport.offline(server, () -> AppTestSupport.scrollToEnd(nearby.recyclerView));
        AppTestSupport.scrollToEnd(nearby.recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> nearby.liveRooms.size() == live));
    }

    @Test
    public void bannerHeaderShowsServerBannersAndTurns() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WlBannerLayout banner = liveList(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner_hot);
        // Two of the server's banners are for the home page (location 1).
        assertTrue(AppTestSupport.idleUntil(() -> banner.pageCount == 2));
        assertEquals(2, banner.indicatorLayout.getChildCount());
        int first = banner.pager.getCurrentItem();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(banner.delayMillis + 1000L));
        assertEquals(first + 1, banner.pager.getCurrentItem());
    }

    @Test
    public void bannerTapOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WlBannerLayout banner = liveList(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner_hot);
        Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(AppTestSupport.idleUntil(() -> banner.pageCount == 2));
        String[][] pages = {{"https://live-api.example/h5/anchors", "New anchors"}, {"https://live-api.example/h5/recharge", "Recharge bonus"}};
        Intent page = null;
        for (int i = 0; i < 2; i++) {
            ((View) ((ViewListPagerAdapter) banner.pager.getAdapter()).views.get(i)).performClick();
            page = AppTestSupport.nextStarted(main);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("url"));
            assertEquals(pages[i][1], page.getStringExtra("title"));
        }
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(pages[1][0], Shadows.shadowOf(web.webView).getLastLoadedUrl());
    }

}
