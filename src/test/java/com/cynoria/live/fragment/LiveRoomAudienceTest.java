package com.cynoria.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.live.dialog.GiftDialogFragment;
import backend.State;

import com.cynoria.live.R;
import com.cynoria.live.activity.LiveAudienceActivity;
import com.cynoria.live.entity.LiveRoom;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** A viewer in the live rooms: entering, swiping, gifts, mic, toolbar, user cards and leaving. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomAudienceTest extends ServerTest {
    private String token;
    private ActivityController<LiveAudienceActivity> controller;
    private ArrayList<LiveRoom> rooms;

    @Before
    public void setUp() throws Exception {
        token = AppTestSupport.signIn(server, "13800000004");
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig");
        // MainActivity signs the user in to IM after login.
        AppTestSupport.imLogin("10004", "sig");
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private State.Room room(long anchorId) {
        return server.state().rooms.values().stream().filter(r -> r.anchorId == anchorId).findFirst().orElse(null);
    }

    /** Opens the pager as the live list does: the page of rooms, the clicked one selected. */
    private LiveAudienceActivity watch(int position) throws Exception {
        return watch(position, 10);
    }

    private LiveAudienceActivity watch(int position, int pageSize) throws Exception {
        return watch(position, pageSize, 1, null);
    }

    /**
     * As a list tab does: the rooms of its pages 1 to currentPage (the nearby tab's filtered by
     * province), the clicked one selected.
     */
    private LiveAudienceActivity watch(int position, int pageSize, int currentPage, String province) throws Exception {
        String tab = province == null ? "RECOMMEND" : "NEARBY";
        JsonElement data = AppTestSupport.call(server, "GET", "/api/live/app/v1/home/page?current=1&pageSize=" + pageSize * currentPage + "&tabCode=" + tab
                        + (province == null ? "" : "&province=" + java.net.URLEncoder.encode(province, "UTF-8")), token, null)
                .getAsJsonObject("result").get("data");
        rooms = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray()) {
            rooms.add(new Gson().fromJson(e, LiveRoom.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class)
                .putExtra("selectedPosition", position).putExtra("currentPage", currentPage).putExtra("pageSize", pageSize)
                .putExtra("tabCode", tab).putExtra("roomNo", rooms.get(position).getRoomNo())
                .putParcelableArrayListExtra("liveListAll", rooms);
        if (province != null) {
            intent.putExtra("province", province);
        }
        first = rooms.get(position).getRoomNo();
        controller = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private LiveRoomAudienceFragment page(LiveAudienceActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveRoomAudienceFragment && f.isResumed()) {
                return (LiveRoomAudienceFragment) f;
            }
        }
        return null;
    }

    private State.Room roomNo(String no) {
        return server.state().rooms.values().stream().filter(r -> r.roomNo.equals(no)).findFirst().orElse(null);
    }

    private String first;

    /** Enters the first room of the list and waits until the server counts the viewer in it. */
    private LiveRoomAudienceFragment enter() throws Exception {
        LiveAudienceActivity activity = watch(0);
        assertTrue(AppTestSupport.idleUntil(() -> roomNo(first).online.contains(10004L) && page(activity) != null));
        // The room's answer has reached the screen once the anchor header shows the name.
        TextView nick = page(activity).requireView().findViewById(R.id.tv_anchor_nickname);
        assertTrue(AppTestSupport.idleUntil(() -> nick.getText().length() > 0));
        return page(activity);
    }

    @Test
    public void swipingThroughThreePagesOfRoomsLoadsTheNextPageAndLeavesTheLastRoom() throws Exception {
        // A third anchor goes live, so one room a page makes three pages.
        AppTestSupport.call(server, "POST", "/api/live/app/v1/open", AppTestSupport.tokenOf(server, "13800000003"), "{\"title\":\"Third\"}");
        LiveAudienceActivity activity = watch(0, 1);
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        assertTrue(AppTestSupport.idleUntil(() -> roomNo(first).online.contains(10004L) && pager.getAdapter().getItemCount() == 2
                && page(activity) != null && ((TextView) page(activity).requireView().findViewById(R.id.tv_anchor_nickname)).getText().length() > 0));
        java.util.Set<String> seen = new java.util.HashSet<>(java.util.List.of(first));
        String[] last = {first};
        for (int i = 1; i < 3; i++) {
            pager.setCurrentItem(i, false);
            String[] now = new String[1];
            // Entered once the room's answer shows the anchor's name.
            assertTrue(AppTestSupport.idleUntil(() -> page(activity) != null
                    && roomNo(now[0] = page(activity).requireArguments().getString("room_no")).online.contains(10004L)
                    && !roomNo(last[0]).online.contains(10004L)
                    && ((TextView) page(activity).requireView().findViewById(R.id.tv_anchor_nickname)).getText().length() > 0));
            seen.add(last[0] = now[0]);
        }
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, seen.size());
    }

    @Test
    public void nearbyRoomsPagerLoadsMoreRoomsOfItsProvinceOnly() throws Exception {
        // Mia goes live: two rooms in Guangdong (Luna's and hers), one in Zhejiang (Kai's).
        AppTestSupport.call(server, "POST", "/api/live/app/v1/open", AppTestSupport.tokenOf(server, "13800000003"), "{\"title\":\"Third\"}");
        LiveAudienceActivity activity = watch(0, 2, 1, "广东省");
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        assertEquals(2, pager.getAdapter().getItemCount());
        // At the list's end the pager asks for the next page of Guangdong rooms, which has none.
        pager.setCurrentItem(1, false);
        String noMore = RuntimeEnvironment.getApplication().getString(com.cynoria.common.R.string.no_more_data);
        assertTrue(AppTestSupport.idleUntil(() -> noMore.equals(AppTestSupport.toast()) || pager.getAdapter().getItemCount() > 2));
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    @Test
    public void swipingToTheTopOfTheLiveTabsPagesLoadsNoPageTwice() throws Exception {
        AppTestSupport.call(server, "POST", "/api/live/app/v1/open", AppTestSupport.tokenOf(server, "13800000003"), "{\"title\":\"Third\"}");
        // The live tab has loaded three pages of one room and hands all three on, the second room clicked.
        LiveAudienceActivity activity = watch(1, 1, 3, null);
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        // Back to the top: the list starts at page 1, so there is no page before it to load.
        pager.setCurrentItem(0, false);
        // At the end the pager asks for page 4, which the server does not have.
        pager.setCurrentItem(2, false);
        String noMore = RuntimeEnvironment.getApplication().getString(com.cynoria.common.R.string.no_more_data);
        assertTrue(AppTestSupport.idleUntil(() -> noMore.equals(AppTestSupport.toast()) || pager.getAdapter().getItemCount() > 3));
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    /** The page shown once it is in its room: the server lists the viewer there only, the room's notice heads its chat. */
    private LiveRoomAudienceFragment shown(LiveAudienceActivity activity, String no) throws InterruptedException {
        assertTrue(AppTestSupport.idleUntil(() -> page(activity) != null && no.equals(page(activity).requireArguments().getString("room_no"))
                && ((RecyclerView) page(activity).requireView().findViewById(R.id.chat_recyclerView)).getAdapter().getItemCount() > 0
                && server.state().rooms.values().stream().allMatch(r -> r.online.contains(10004L) == r.roomNo.equals(no))));
        return page(activity);
    }

    @Test
    public void swipingBackToRoomsSeenEntersThemAgainAndRoomsLeftAreHeardNoMore() throws Exception {
        AppTestSupport.call(server, "POST", "/api/live/app/v1/open", AppTestSupport.tokenOf(server, "13800000003"), "{\"title\":\"Third\"}");
        LiveAudienceActivity activity = watch(0);
        for (int i : new int[]{0, 1, 2, 1, 0}) {
            ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewPager2)).setCurrentItem(i, false);
            View page = shown(activity, rooms.get(i).getRoomNo()).requireView();
            long anchorId = roomNo(rooms.get(i).getRoomNo()).anchorId;
            String other = AppTestSupport.tokenOf(server, anchorId == 10001L ? "13800000002" : "13800000001");
            AppTestSupport.call(server, "POST", "/api/liveChat/app/v1/sendPublicChat", other, "{\"anchorUserId\":" + anchorId + ",\"content\":\"hi\"}");
            AppTestSupport.call(server, "POST", "/api/live/gift/app/v1/giving", other, "{\"giftId\":" + server.state().gifts.get(0).id + ",\"giftNumber\":1,\"anchorUserId\":" + anchorId + "}");
            // Notice, chat line and gift line once each; the rose pops in alone.
            RecyclerView chat = page.findViewById(R.id.chat_recyclerView);
            assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(chat, "送出 Rose x1")));
            assertEquals(3, chat.getAdapter().getItemCount());
            assertEquals("1 ", ((TextView) page.findViewById(R.id.mGift1).findViewById(R.id.tv_gift_number)).getText().toString());
        }
        controller.get().findViewById(R.id.iv_close_room).performClick();
        controller.pause().stop().destroy();
        LiveAudienceActivity next = watch(1);
        TextView announcement = shown(next, rooms.get(1).getRoomNo()).requireView().findViewById(R.id.tv_announcement);
        // A sports car is announced in every live room; the pages left hear nothing of it.
        AppTestSupport.call(server, "POST", "/api/live/gift/app/v1/giving", AppTestSupport.tokenOf(server, "13800000001"), "{\"giftId\":" + server.state().gifts.get(4).id + ",\"giftNumber\":1,\"anchorUserId\":10002}");
        assertTrue(AppTestSupport.idleUntil(() -> announcement.getText().toString().contains("Sports car")));
    }

    @Test
    public void anchorHeaderFollowsTheAnchor() throws Exception {
        LiveRoomAudienceFragment fragment = enter();
        long anchorId = roomNo(first).anchorId;
        // The button toggles following (the seeded viewer already follows 10001).
        boolean before = server.state().following.getOrDefault(10004L, java.util.Set.of()).contains(anchorId);
        fragment.requireView().findViewById(R.id.follow_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().following.getOrDefault(10004L, java.util.Set.of()).contains(anchorId) != before));
    }

    @Test
    public void roomChatShowsInTheChatList() throws Exception {
        LiveRoomAudienceFragment fragment = enter();
        // Kai writes in the room from his app.
        AppTestSupport.call(server, "POST", "/api/liveChat/app/v1/sendPublicChat", AppTestSupport.tokenOf(server, "13800000002"),
                "{\"anchorUserId\":" + roomNo(first).anchorId + ",\"content\":\"welcome\"}");
        RecyclerView list = fragment.requireView().findViewById(R.id.chat_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(list, "Kai：welcome")));
    }

    @Test
    public void kickedViewerIsToldAndLeaves() throws Exception {
        LiveRoomAudienceFragment fragment = enter();
        long anchorId = roomNo(first).anchorId;
        AppTestSupport.call(server, "POST", "/api/live/room/app/v1/kicking", AppTestSupport.tokenOf(server, server.state().user(anchorId).mobile), "{\"toUserId\":10004,\"roomNo\":\"" + first + "\"}");
        androidx.fragment.app.DialogFragment tip = AppTestSupport.dialog(fragment.requireActivity(), "CommonTipDialogFragment");
        assertEquals("你已被踢出直播间", ((TextView) tip.requireView().findViewById(com.cynoria.user.R.id.tv_content)).getText().toString());
        tip.requireView().findViewById(com.cynoria.user.R.id.dialog_sure).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void giftButtonOpensTheGiftPanelAndSendsTenOfAGift() throws Exception {
        LiveRoomAudienceFragment fragment = enter();
        java.math.BigDecimal before = server.state().user(10004L).coins;
        fragment.requireView().findViewById(R.id.iv_gift_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("GiftDialog") != null));
        GiftDialogFragment gifts = (GiftDialogFragment) fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("GiftDialog");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = firstRecycler(gifts.requireView().findViewById(R.id.view_pager), true);
        assertNotNull(grid);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        // The number popup offers the gift's counts; picking 10 sends ten.
        gifts.requireView().findViewById(R.id.ll_gift_number).performClick();
        android.widget.PopupWindow numbers = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = numbers.getContentView().findViewById(R.id.ll_group_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof TextView && "10".equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        assertTrue(!numbers.isShowing());
        // The panel has the balance before a person sends, and closes once the send is answered.
        assertTrue(AppTestSupport.idleUntil(() -> gifts.coinBalance != null));
        gifts.requireView().findViewById(R.id.btn_send_gift).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().user(10004L).coins.compareTo(before) < 0 && !server.state().giftRecords.isEmpty() && !gifts.isAdded()));
        assertEquals(10, server.state().giftRecords.get(server.state().giftRecords.size() - 1).count);
        // The room shows it: the gift's line and its banner at the side.
        RecyclerView chat = fragment.requireView().findViewById(R.id.chat_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(chat, "Leo：送出 ")));
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.mGift1).getVisibility());
    }

    /** The gift grid inside the pager page (the innermost RecyclerView). */
    private static RecyclerView firstRecycler(View v, boolean skipSelf) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstRecycler(((ViewGroup) v).getChildAt(i), false);
                if (r != null) {
                    return r;
                }
            }
        }
        return !skipSelf && v instanceof RecyclerView ? (RecyclerView) v : null;
    }

    @Test
    public void enteringAnotherAnchorsRoomFromItsCardLeavesThisRoom() throws Exception {
        // The two live anchors are matched in a PK, so the viewer sees the other one.
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/startPkMatching", AppTestSupport.tokenOf(server, "13800000001"), "{}");
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/startPkMatching", AppTestSupport.tokenOf(server, "13800000002"), "{}");
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().pks.isEmpty()));
        LiveRoomAudienceFragment fragment = enter();
        String other = room(roomNo(first).anchorId == 10001L ? 10002L : 10001L).roomNo;
        View remote = fragment.requireView().findViewById(R.id.remote1_video_view_container);
        assertTrue(AppTestSupport.idleUntil(() -> remote.hasOnClickListeners()));
        remote.performClick();
        Fragment[] card = new Fragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> (card[0] = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("LiveUserDialog")) != null
                && ((app.live.dialog.UserInfoDialog) card[0]).user != null));
        card[0].requireView().findViewById(R.id.ll_enter_live_room).performClick();
        TextView anchorName = fragment.requireView().findViewById(R.id.tv_anchor_nickname);
        String otherName = server.state().user(roomNo(other).anchorId).nickName;
        assertTrue(AppTestSupport.idleUntil(() -> roomNo(other).online.contains(10004L) && !roomNo(first).online.contains(10004L)
                && otherName.equals(anchorName.getText().toString())));
        // Leaving now leaves the room the viewer moved to.
        controller.get().findViewById(R.id.iv_close_room).performClick();
        controller.pause().stop().destroy();
        assertTrue(AppTestSupport.idleUntil(() -> !roomNo(other).online.contains(10004L)));
    }

    @Test
    public void toolbarChatOpensPrivateChatWithTheAnchor() throws Exception {
        LiveRoomAudienceFragment fragment = enter();
        fragment.requireView().findViewById(R.id.iv_chat_btn).performClick();
        Intent next = AppTestSupport.nextStarted(fragment.requireActivity());
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("ChatActivity"));
        assertEquals(String.valueOf(roomNo(first).anchorId), next.getStringExtra("imUserId"));
    }

    @Test
    public void anchorCardShowsTheAnchor() throws Exception {
        LiveRoomAudienceFragment fragment = enter();
        fragment.requireView().findViewById(R.id.layout_anchor).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment card = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("LiveUserDialog");
        assertNotNull(card);
        String nick = server.state().user(roomNo(first).anchorId).nickName;
        assertTrue(AppTestSupport.idleUntil(() -> nick.equals(((TextView) card.requireView().findViewById(R.id.tv_nick_name)).getText().toString())));
    }

    @Test
    public void anchorCardClosesWhenTheRoomIsRecreated() throws Exception {
        LiveRoomAudienceFragment fragment = enter();
        fragment.requireView().findViewById(R.id.layout_anchor).performClick();
        AppTestSupport.dialog(controller.get(), "LiveUserDialog");
        controller.recreate(); // rotated while the anchor's card is up
        LiveAudienceActivity activity = controller.get();
        // Back in the room once its anchor header shows the name again.
        assertTrue(AppTestSupport.idleUntil(() -> page(activity) != null
                && ((TextView) page(activity).requireView().findViewById(R.id.tv_anchor_nickname)).length() > 0
                && activity.getSupportFragmentManager().findFragmentByTag("LiveUserDialog") == null));
        page(activity).requireView().findViewById(R.id.layout_anchor).performClick();
        AppTestSupport.dialog(activity, "LiveUserDialog");
    }

    @Test
    public void enteringJoinsTheVideoRoomAndLeavingTellsTheServer() throws Exception {
        long[] entered = new long[1];
        com.tencent.trtc.TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).addListener(new com.tencent.trtc.TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                entered[0] = result;
            }
        });
        enter();
        // The video SDK lets the viewer in with the app's SDK app id.
        assertTrue(entered[0] > 0);
        controller.get().findViewById(R.id.iv_close_room).performClick();
        controller.pause().stop().destroy();
        assertTrue(AppTestSupport.idleUntil(() -> !roomNo(first).online.contains(10004L)));
    }
}
