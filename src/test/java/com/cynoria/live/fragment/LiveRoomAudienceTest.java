package com.cynoria.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;

import com.cynoria.live.R;
import com.cynoria.live.activity.LiveAudienceActivity;
import com.cynoria.live.entity.LiveRoom;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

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

/** A viewer in the live rooms: entering, swiping, gifts, mic, toolbar, user cards and leaving. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomAudienceTest {
    private BackendServer server;
    private String token;
    private ActivityController<LiveAudienceActivity> controller;
    private ArrayList<LiveRoom> rooms;


    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        token = AppTestSupport.signIn(server, "13800000004");
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig");
        // MainActivity signs the user in to IM after login.
        V2TIMManager.getInstance().login("10004", "sig", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private State.Room room(long anchorId) {
        return server.state().rooms.values().stream().filter(r -> r.anchorId == anchorId).findFirst().orElse(null);
    }

    /** Opens the pager as the live list does: the page of rooms, the clicked one selected. */
    private LiveAudienceActivity watch(int position) throws Exception {
        JsonElement data = AppTestSupport.call(server, "GET", "/api/live/app/v1/home/page?current=1&pageSize=10&tabCode=RECOMMEND", token, null)
                .getAsJsonObject("result").get("data");
        rooms = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray()) {
            rooms.add(new Gson().fromJson(e, LiveRoom.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class)
                .putExtra("selectedPosition", position).putExtra("currentPage", 1).putExtra("pageSize", 10)
                .putExtra("tabCode", "RECOMMEND").putExtra("roomNo", rooms.get(position).getRoomNo())
                .putParcelableArrayListExtra("liveListAll", rooms);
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
    public void enteringARoomJoinsItAndSwipingMovesToTheNext() throws Exception {
        LiveAudienceActivity activity = watch(0);
        assertTrue(AppTestSupport.idleUntil(() -> roomNo(first).online.contains(10004L)));
        activity.<androidx.viewpager2.widget.ViewPager2>findViewById(R.id.viewPager2).setCurrentItem(1, false);
        String second = rooms.get(1).getRoomNo();
        assertTrue(AppTestSupport.idleUntil(() -> roomNo(second).online.contains(10004L)));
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
        androidx.fragment.app.DialogFragment tip = com.cynoria.user.activity.ShopFlowTest.dialog(fragment.requireActivity(), "CommonTipDialogFragment");
        assertEquals("你已被踢出直播间", ((TextView) tip.requireView().findViewById(com.cynoria.user.R.id.tv_content)).getText().toString());
        tip.requireView().findViewById(com.cynoria.user.R.id.dialog_sure).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void giftButtonOpensTheGiftPanelAndSendsAGift() throws Exception {
        LiveRoomAudienceFragment fragment = enter();
        java.math.BigDecimal before = server.state().user(10004L).coins;
        fragment.requireView().findViewById(R.id.iv_gift_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("GiftDialog") != null));
        Fragment gifts = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("GiftDialog");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = firstRecycler(gifts.requireView().findViewById(R.id.view_pager), true);
        assertNotNull(grid);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        gifts.requireView().findViewById(R.id.btn_send_gift).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().user(10004L).coins.compareTo(before) < 0));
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
    public void askingForTheMicSendsTheRequest() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT);
        LiveRoomAudienceFragment fragment = enter();
        fragment.requireView().findViewById(R.id.iv_more_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment more = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("MoreOptionsBottomSheetDialogFragment");
        assertNotNull(more);
        more.requireView().findViewById(R.id.btn_connect).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> roomNo(first).micRequests.contains(10004L)));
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
    public void leavingTheRoomTellsTheServer() throws Exception {
        enter();
        controller.get().findViewById(R.id.iv_close_room).performClick();
        controller.pause().stop().destroy();
        assertTrue(AppTestSupport.idleUntil(() -> !roomNo(first).online.contains(10004L)));
    }
}
