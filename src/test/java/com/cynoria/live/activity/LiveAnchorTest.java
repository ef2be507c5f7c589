package com.cynoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.kickout.SvgaVideoItem;
import app.live.dialog.AnchorPkOptDialog;
import app.live.dialog.ChatInputDialogFragment;

import backend.State;

import com.cynoria.live.R;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.live.fragment.LiveRoomAudienceFragment;
import com.cynoria.live.utils.MountSvgaManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.LocalIMService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The anchor's live room: broadcasting, room messages, tools and ending the live. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorTest extends ServerTest {
    private JsonObject opened;
    private String viewerToken;
    private String anchorToken;
    private ActivityController<LiveAnchorActivity> anchor;
    private ActivityController<LiveAudienceActivity> viewer;
    private LiveRoomAudienceFragment page;

    @Before
    public void setUp() throws Exception {
        viewerToken = AppTestSupport.signIn(server, "13800000004");
        anchorToken = AppTestSupport.signIn(server, "13800000003");
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig");
        AppTestSupport.imLogin("10003", "sig");
        opened = AppTestSupport.call(server, "POST", "/api/live/app/v1/open", anchorToken,
                "{\"title\":\"Show\",\"openType\":1,\"liveRoomType\":0,\"liveCategoryId\":1}").getAsJsonObject("result");
    }

    @After
    public void tearDown() {
        // Leaving the screen drops its video-engine and IM listeners, which are one per process.
        if (viewer != null && !viewer.get().isDestroyed()) {
            // His room page leaves the chat group as him.
            AppTestSupport.imLogin("10004", "sig");
            viewer.pause().stop().destroy();
            AppTestSupport.imLogin("10003", "sig");
        }
        if (anchor != null && !anchor.get().isDestroyed()) {
            anchor.pause().stop().destroy();
        }
    }

    /** Acts as another signed-in user from here on, as on a second device: his token, profile and IM login. */
    private void actAs(String token, String userId) throws Exception {
        SpUtils.saveAccessToken(RuntimeEnvironment.getApplication(), token);
        SpUtils.saveUserInfo(RuntimeEnvironment.getApplication(), AppTestSupport.call(server, "GET", "/api/user/app/v1/info", token, null).get("result").toString());
        AppTestSupport.imLogin(userId, "sig");
    }

    /**
     * Viewer 10004 opens this room from the live list on his device, then the anchor's screen opens
     * on hers. In one process the screens share the video engine, which tells each of them of every
     * room entry, so the anchor's comes last (its start goes out with her token).
     */
    private void viewerThenAnchor() throws Exception {
        actAs(viewerToken, "10004");
        JsonObject live = AppTestSupport.call(server, "GET", "/api/live/room/app/v1/getAnchorLiveRoom?anchorUserId=10003", viewerToken, null).getAsJsonObject("result");
        ArrayList<LiveRoom> rooms = new ArrayList<>(List.of(new Gson().fromJson(live, LiveRoom.class)));
        viewer = Robolectric.buildActivity(LiveAudienceActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class)
                .putExtra("selectedPosition", 0).putExtra("roomNo", room().roomNo).putParcelableArrayListExtra("liveListAll", rooms)).setup();
        // In once the anchor header shows her name (the room's answer has joined the chat group).
        assertTrue(AppTestSupport.idleUntil(() -> viewer.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveRoomAudienceFragment && f.isResumed()).findFirst()
                .map(f -> ((TextView) (page = (LiveRoomAudienceFragment) f).requireView().findViewById(R.id.tv_anchor_nickname)).length() > 0)
                .orElse(false)));
        actAs(anchorToken, "10003");
        startAnchor();
        assertTrue(AppTestSupport.idleUntil(() -> room().lastHeartbeat > 0));
    }

    private State.Room room() {
        return server.state().rooms.values().stream().filter(r -> r.anchorId == 10003L).findFirst().orElse(null);
    }

    /** Starts the anchor screen with the extras LivePrepareActivity hands on in phone mode. */
    private ActivityController<LiveAnchorActivity> startAnchor() {
        return startAnchor(1);
    }

    private ActivityController<LiveAnchorActivity> startAnchor(int openType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAnchorActivity.class)
                .putExtra("roomNo", opened.get("roomNo").getAsString())
                .putExtra("channelName", opened.get("channelName").getAsString())
                .putExtra("chatroomId", opened.get("chatroomId").getAsString())
                .putExtra("chatroomWarn", opened.get("chatroomWarn").getAsString())
                .putExtra("batchNo", opened.get("batchNo").getAsString())
                .putExtra("contributionScore", "0").putExtra("anchorIncome", "0")
                .putExtra("isPkOpen", true).putExtra("isConnMicOpen", true)
                .putExtra("openType", openType).putExtra("obsDomain", "rtmp://push.live-api.example/live/")
                .putExtra("streamKey", opened.get("roomNo").getAsString() + "?token=k").putExtra("videoResolution", "1280_720").putExtra("videoBitrate", "1200");
        return anchor = Robolectric.buildActivity(LiveAnchorActivity.class, intent).setup();
    }

    @Test
    public void broadcastStartsStreamHeartbeatAndJoinsChat() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        assertTrue(AppTestSupport.idleUntil(() -> room().lastHeartbeat > 0));
        // Once in the chat room, its notice heads the chat list.
        RecyclerView list = activity.findViewById(R.id.chat_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0));
    }

    @Test
    public void aOneToOneCommandThatIsNotJsonIsDropped() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        LocalIMService.getInstance().sendC2CCustomMessage("10004", "10003", "not json".getBytes(StandardCharsets.UTF_8));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void viewersChatAndBarrageShowInBothRooms() throws Exception {
        viewerThenAnchor();
        RecyclerView anchorChat = anchor.get().findViewById(R.id.chat_recyclerView);
        actAs(viewerToken, "10004");
        RecyclerView viewerChat = page.requireView().findViewById(R.id.chat_recyclerView);
        page.requireView().findViewById(R.id.btn_chat).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ChatInputDialogFragment input = (ChatInputDialogFragment) viewer.get().getSupportFragmentManager().findFragmentByTag("LiveInputDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> input.danmuPrice != null && input.danmuPriceText != null));
        input.inputEdit.setText("hello anchor");
        input.sendButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(anchorChat, "Leo：hello anchor") && AppTestSupport.chatShows(viewerChat, "Leo：hello anchor")));
        input.requireView().findViewById(R.id.ll_danmu).performClick();
        input.inputEdit.setText("big words");
        input.sendButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(anchorChat, "Leo：发送弹幕 big words") && AppTestSupport.chatShows(viewerChat, "Leo：发送弹幕 big words")));
    }

    @Test
    public void viewerEntersOnHisMount() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        // The viewer rides a mount he bought in the shop; its animation is in the player's cache.
        State.Item unicorn = server.state().items.values().stream().filter(i -> "Unicorn".equals(i.name)).findFirst().get();
        AppTestSupport.call(server, "POST", "/api/mount/app/v1/buy", viewerToken, "{\"mountId\":" + unicorn.id + ",\"propComboId\":" + unicorn.combos.get(0).id + "}");
        AppTestSupport.call(server, "POST", "/api/mount/app/v1/use", viewerToken, "{\"id\":" + unicorn.id + "}");
        MountSvgaManager.getInstance().cache.put(unicorn.animationUrl, new SvgaVideoItem("unicorn.svga", new byte[0]));
        View player = activity.findViewById(R.id.mount_player_view);
        player.setVisibility(View.GONE);
        // His room screen enters the room.
        AppTestSupport.call(server, "GET", "/api/live/app/v1/enter?roomNo=" + room().roomNo, viewerToken, null);
        RecyclerView chat = activity.findViewById(R.id.chat_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(chat, "进入了直播间") && player.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aMysteryViewerShowsAsTheMysteryPersonWhileHisStateIsOn() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        RecyclerView chat = activity.findViewById(R.id.chat_recyclerView);
        State.Item card = server.state().items.values().stream().filter(i -> "Mystery card".equals(i.name)).findFirst().get();
        AppTestSupport.call(server, "POST", "/api/propCard/app/v1/buy", viewerToken, "{\"propCardId\":" + card.id + ",\"propComboId\":" + card.combos.get(0).id + "}");
        AppTestSupport.call(server, "GET", "/api/user/app/v1/switch/identity", viewerToken, null);
        // He enters and chats as the mystery person, the name the online list gives him.
        AppTestSupport.call(server, "GET", "/api/live/app/v1/enter?roomNo=" + room().roomNo, viewerToken, null);
        AppTestSupport.call(server, "POST", "/api/liveChat/app/v1/sendPublicChat", viewerToken, "{\"anchorUserId\":10003,\"content\":\"hi\"}");
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(chat, "神秘人：hi") && enteredAs(chat, "神秘人")));
        // With the state off his own name is back.
        AppTestSupport.call(server, "GET", "/api/user/app/v1/switch/identity", viewerToken, null);
        AppTestSupport.call(server, "POST", "/api/liveChat/app/v1/sendPublicChat", viewerToken, "{\"anchorUserId\":10003,\"content\":\"hi again\"}");
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(chat, "Leo：hi again")));
    }

    /** Whether the chat list shows an entry under this name (only entry rows carry the name apart from their line). */
    private static boolean enteredAs(RecyclerView chat, String name) {
        AppTestSupport.layout(chat);
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView nick = chat.getChildAt(i).findViewById(R.id.tv_nick_name);
            if (nick != null && name.equals(nick.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void viewersGiftsPopInFloatAndAreAnnounced() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        // A rose from the viewer's gift panel pops in at the side, goes to the chat and raises the income.
        AppTestSupport.call(server, "POST", "/api/live/gift/app/v1/giving", viewerToken, "{\"giftId\":" + gift("Rose").id + ",\"giftNumber\":1,\"anchorUserId\":10003}");
        TextView board = activity.findViewById(R.id.tv_board_score);
        assertTrue(AppTestSupport.idleUntil(() -> "1".equals(board.getText().toString())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mGift1).getVisibility());
        assertTrue(AppTestSupport.chatShows(activity.findViewById(R.id.chat_recyclerView), "Leo：送出 Rose x1"));
        // A sports car (a big gift) floats across the room and is announced in every live room.
        AppTestSupport.call(server, "POST", "/api/live/gift/app/v1/giving", viewerToken, "{\"giftId\":" + gift("Sports car").id + ",\"giftNumber\":1,\"anchorUserId\":10003}");
        TextView floating = activity.findViewById(R.id.tv_send_gift_name);
        TextView announcement = activity.findViewById(R.id.tv_announcement);
        assertTrue(AppTestSupport.idleUntil(() -> "Sports car".equals(floating.getText().toString())
                && announcement.getText().toString().contains("Leo 向 Mia送出Sports car")));
        assertEquals("521", board.getText().toString());
    }

    private State.Gift gift(String name) {
        return server.state().gifts.stream().filter(g -> name.equals(g.name)).findFirst().get();
    }

    @Test
    public void obsModeShowsThePushAddressToShare() throws Exception {
        LiveAnchorActivity activity = startAnchor(2).get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        app.live.dialog.LiveObsDialog obs = (app.live.dialog.LiveObsDialog) activity.getSupportFragmentManager().findFragmentByTag("live_obs_dialog");
        assertNotNull(obs);
        assertTrue(obs.binding.tvObsContent.getText().toString().contains(opened.get("roomNo").getAsString() + "?token=k"));
        // Sharing goes to WeChat (no WeChat app here); the dialog closes.
        obs.binding.btnShareWechat.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(obs.isRemoving() || !obs.isAdded());
    }

    @Test
    public void closingTheLiveShowsTheSummary() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        AppTestSupport.call(server, "POST", "/api/live/gift/app/v1/giving", viewerToken, "{\"giftId\":" + server.state().gifts.get(0).id + ",\"giftNumber\":1,\"anchorUserId\":10003}");
        activity.findViewById(R.id.iv_close_room).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.cynoria.common.R.id.btn_confirm).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertNotNull(next);
        assertEquals(LiveEndActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, room().liveState);
        LiveEndActivity end = Robolectric.buildActivity(LiveEndActivity.class, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", ((android.widget.TextView) end.findViewById(R.id.tv_watch_num)).getText().toString());
        assertTrue(((android.widget.TextView) end.findViewById(R.id.tv_live_time)).getText().length() > 0);
        // The viewer who sent a gift tops the contributors; tapping the avatar opens the user's home.
        RecyclerView contributors = end.findViewById(R.id.rv_contribute_user);
        contributors.measure(1080, 1920);
        contributors.layout(0, 0, 1080, 1920);
        contributors.getChildAt(0).findViewById(R.id.iv_user_avatar).performClick();
        Intent home = Shadows.shadowOf(end).getNextStartedActivity();
        assertEquals("com.cynoria.moments.action.USER_HOME_ACTION", home.getAction());
        assertEquals("10004", home.getStringExtra("userId"));
    }

    /** The viewer asks for the mic on his screen; the anchor is asked on hers and answers with one of its buttons. */
    private void viewerAsksForTheMic(int answer) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT);
        actAs(viewerToken, "10004");
        page.requireView().findViewById(R.id.iv_more_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        viewer.get().getSupportFragmentManager().findFragmentByTag("MoreOptionsBottomSheetDialogFragment").requireView()
                .findViewById(R.id.btn_connect).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        actAs(anchorToken, "10003");
        ShadowDialog.getLatestDialog().findViewById(answer).performClick();
    }

    /** A mic seat's sheet (the same on both screens), then one of its buttons. */
    private static void seatSheet(View seat, androidx.fragment.app.FragmentManager screen, int button) {
        seat.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        screen.findFragmentByTag("LiveCoonMicOptDialog").requireView().findViewById(button).performClick();
    }

    @Test
    public void viewerMicRequestIsAcceptedOntoASeatWhoseSheetsMuteAndCloseIt() throws Exception {
        viewerThenAnchor();
        viewerAsksForTheMic(com.cynoria.common.R.id.btn_confirm);
        // He hears of it and sits in the first seat on his screen.
        View ownSeat = page.requireView().findViewById(R.id.rl_audience1_view);
        assertTrue(AppTestSupport.idleUntil(() -> ownSeat.getVisibility() == View.VISIBLE && room().micUsers.contains(10004L)));
        assertEquals(page.getString(R.string.anchor_agree_audience_mic), ShadowToast.getTextOfLatestToast());
        assertEquals("Leo", ((TextView) page.requireView().findViewById(R.id.tv_audience1_nickname)).getText().toString());
        // The video engine reports him in the room to the anchor (its stand-in has no remote users): her seat shows him.
        LiveAnchorActivity activity = anchor.get();
        new LiveAnchorActivity.LiveAnchorTrtcListener(activity).onRemoteUserEnterRoom("10004");
        View seat = activity.findViewById(R.id.rl_audience1_view);
        TextView nick = activity.findViewById(R.id.tv_audience1_nickname);
        assertTrue(AppTestSupport.idleUntil(() -> "Leo".equals(nick.getText().toString()) && seat.getVisibility() == View.VISIBLE));
        // His own seat's sheet mutes his microphone; the anchor's sheet takes him off the mic, and his seat empties.
        actAs(viewerToken, "10004");
        seatSheet(ownSeat, page.getChildFragmentManager(), R.id.btn_microphone);
        assertEquals(page.getString(R.string.close_mic_success), ShadowToast.getTextOfLatestToast());
        actAs(anchorToken, "10003");
        seatSheet(seat, activity.getSupportFragmentManager(), R.id.btn_break_conn_mic);
        assertTrue(AppTestSupport.idleUntil(() -> !room().micUsers.contains(10004L) && ownSeat.getVisibility() == View.GONE));
        // Asked again, he leaves by himself from his seat's sheet.
        viewerAsksForTheMic(com.cynoria.common.R.id.btn_confirm);
        assertTrue(AppTestSupport.idleUntil(() -> ownSeat.getVisibility() == View.VISIBLE));
        actAs(viewerToken, "10004");
        seatSheet(ownSeat, page.getChildFragmentManager(), R.id.btn_break_conn_mic);
        assertTrue(AppTestSupport.idleUntil(() -> !room().micUsers.contains(10004L) && ownSeat.getVisibility() == View.GONE));
    }

    @Test
    public void refusalsReachTheAskingSide() throws Exception {
        viewerThenAnchor();
        // The anchor declines his mic request: his screen says so.
        viewerAsksForTheMic(com.cynoria.common.R.id.btn_cancel);
        assertTrue(AppTestSupport.idleUntil(() -> page.getString(R.string.anchor_reject_audience_mic).equals(ShadowToast.getTextOfLatestToast())));
        // She invites Luna to a PK from her PK sheet; Luna's app refuses it.
        View pkPage = pkPage(anchor.get()).requireView();
        pkPage.findViewById(R.id.tv_platform_anchor_btn).performClick();
        RecyclerView list = pkPage.findViewById(R.id.canPkAnchorRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        AppTestSupport.row(list, 0).findViewById(R.id.btn_invite_pk).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().invites.isEmpty()));
        ShadowToast.reset();
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/v1/acceptPkInvite", AppTestSupport.tokenOf(server, "13800000001"),
                "{\"anchorId\":10003,\"type\":2}");
        assertTrue(AppTestSupport.idleUntil(() -> anchor.get().getString(R.string.anchor_reject_live_pk_mic).equals(AppTestSupport.toast())));
    }

    @Test
    public void anchorManagesAViewerFromItsCardAndTheMutedList() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        AppTestSupport.call(server, "POST", "/api/liveChat/app/v1/sendPublicChat", viewerToken, "{\"anchorUserId\":10003,\"content\":\"hi\"}");
        RecyclerView list = activity.findViewById(R.id.chat_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(list, "Leo：hi")));
        AppTestSupport.row(list, list.getAdapter().getItemCount() - 1).performClick();
        app.live.dialog.UserInfoDialog[] card = new app.live.dialog.UserInfoDialog[1];
        assertTrue(AppTestSupport.idleUntil(() -> (card[0] = (app.live.dialog.UserInfoDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("LiveUserDialog")) != null && card[0].user != null));
        View manageButton = card[0].requireView().findViewById(R.id.tv_manage_btn);
        assertEquals(View.VISIBLE, manageButton.getVisibility());
        manageButton.performClick();
        app.live.dialog.LiveUserSettingDialog[] manage = new app.live.dialog.LiveUserSettingDialog[1];
        assertTrue(AppTestSupport.idleUntil(() -> (manage[0] = (app.live.dialog.LiveUserSettingDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("LiveUserSettingDialogFragment")) != null && manage[0].audienceState != null));
        manage[0].binding.tvManageBtn3.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room().banned.containsKey(10004L)));
        assertEquals(5, Math.round((room().banned.get(10004L) - System.currentTimeMillis()) / 60_000.0));
        // The list menu opens the muted users, who include the viewer.
        manage[0].binding.tvManageBtn2.performClick();
        android.view.ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(com.cynoria.common.R.id.container);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (Integer.valueOf(R.string.manage_user_list_menu2).equals(menu.getChildAt(i).getTag())) {
                menu.getChildAt(i).performClick();
            }
        }
        app.live.dialog.LiveMemberManageDialog[] muted = new app.live.dialog.LiveMemberManageDialog[1];
        assertTrue(AppTestSupport.idleUntil(() -> (muted[0] = (app.live.dialog.LiveMemberManageDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("LiveMemberManageDialogFragment")) != null && muted[0].adapter != null && muted[0].adapter.getItemCount() == 1));
        manage[0].binding.tvManageBtn5.performClick();
        // The kick's answer closes the sheet.
        assertTrue(AppTestSupport.idleUntil(() -> room().kicked.containsKey(10004L) && !manage[0].isAdded()));
        assertEquals(24, Math.round((room().kicked.get(10004L) - System.currentTimeMillis()) / 3_600_000.0));
    }

    @Test
    public void aFailedEffectDownloadDoesNotStopTheNextEffect() throws Exception {
        // The effects host answers 404 to every file and notes what it is asked for.
        java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.sun.net.httpserver.HttpServer effects = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        effects.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        effects.start();
        try {
            startAnchor();
            String host = "http://" + effects.getAddress().getAddress().getHostAddress() + ":" + effects.getAddress().getPort();
            // Two sports cars from the viewer's app, the first one's effect gone from the host.
            for (String file : new String[]{"/gone", "/next"}) {
                gift("Sports car").image = host + file + ".png";
                AppTestSupport.call(server, "POST", "/api/live/gift/app/v1/giving", viewerToken, "{\"giftId\":" + gift("Sports car").id + ",\"giftNumber\":1,\"anchorUserId\":10003}");
            }
            assertTrue(AppTestSupport.idleUntil(() -> asked.contains("/next.svga")));
        } finally {
            effects.stop(0);
        }
    }

    @Test
    public void pkInvitationIsAcceptedScoredAndWon() throws Exception {
        String otherToken = AppTestSupport.tokenOf(server, "13800000001");
        LiveAnchorActivity activity = startAnchor().get();
        // Luna's app invites this anchor.
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/v1/sendInvite", otherToken, "{\"anchorId\":10003,\"inviteType\":2}");
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        TextView opponent = activity.findViewById(R.id.tv_remote1_anchor_nick_name);
        assertTrue(AppTestSupport.idleUntil(() -> "Luna".equals(opponent.getText().toString())
                && activity.findViewById(R.id.rl_progress).getVisibility() == View.VISIBLE));
        // A viewer's rose wins it; Luna ends the PK.
        AppTestSupport.call(server, "POST", "/api/live/gift/app/v1/giving", viewerToken, "{\"giftId\":" + gift("Rose").id + ",\"giftNumber\":1,\"anchorUserId\":10003}");
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/v1/endPk", otherToken, "{}");
        ImageView result = activity.findViewById(R.id.iv_pk_result);
        assertTrue(AppTestSupport.idleUntil(() -> result.getVisibility() == View.VISIBLE));
        assertEquals(R.mipmap.ic_pk_winner, Shadows.shadowOf(result.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void linkSheetsCloseWhenTheAnchorScreenIsRecreated() throws Exception {
        ActivityController<LiveAnchorActivity> controller = startAnchor();
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/v1/sendInvite", AppTestSupport.tokenOf(server, "13800000001"), "{\"anchorId\":10003,\"inviteType\":1}");
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        TextView opponent = controller.get().findViewById(R.id.tv_remote1_anchor_nick_name);
        assertTrue(AppTestSupport.idleUntil(() -> "Luna".equals(opponent.getText().toString())));
        controller.get().findViewById(R.id.iv_pk_btn).performClick();
        DialogFragment sheet = AppTestSupport.dialog(controller.get(), "AnchorPkingOptDialogFragment");
        sheet.requireDialog().findViewById(R.id.btn_strat_pk).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> sheet.getChildFragmentManager().findFragmentByTag("teamFormationModeDialogFragment") != null));
        controller.recreate(); // rotated while the team is being formed
        assertTrue(AppTestSupport.idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("AnchorPkingOptDialogFragment") == null));
    }

    @Test
    public void randomPkWaitsForItsMatch() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        // With no other anchor live, nobody can be matched.
        server.state().rooms.values().forEach(r -> r.liveState = r.anchorId == 10003L ? 1 : 0);
        randomPk(activity);
        assertTrue(AppTestSupport.idleUntil(() -> "未匹配到合适的主播，稍后再试！".equals(AppTestSupport.toast())));
        assertTrue(server.state().pkMatching.isEmpty());
        // Luna goes live: this anchor waits while the match is sought.
        String otherToken = AppTestSupport.tokenOf(server, "13800000001");
        AppTestSupport.call(server, "POST", "/api/live/app/v1/open", otherToken, "{\"title\":\"Songs\"}");
        randomPk(activity);
        TextView wait = activity.findViewById(R.id.tv_pk_wait_time);
        assertTrue(AppTestSupport.idleUntil(() -> wait.getVisibility() == View.VISIBLE && server.state().pkMatching.contains(10003L)));
        // Luna asks for a random PK too: they are matched and the PK begins.
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/startPkMatching", otherToken, "{}");
        TextView opponent = activity.findViewById(R.id.tv_remote1_anchor_nick_name);
        assertTrue(AppTestSupport.idleUntil(() -> wait.getVisibility() == View.GONE && "Luna".equals(opponent.getText().toString())));
    }

    /** The PK button's sheet, then its random PK button. */
    private static void randomPk(LiveAnchorActivity activity) throws Exception {
        pkPage(activity).requireView().findViewById(R.id.btn_random_pk).performClick();
    }

    /** The PK button's sheet, then its PK page. */
    private static androidx.fragment.app.Fragment pkPage(LiveAnchorActivity activity) throws Exception {
        activity.findViewById(R.id.iv_pk_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AnchorPkOptDialog sheet = (AnchorPkOptDialog) activity.getSupportFragmentManager().findFragmentByTag("AnchorPkOptDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> sheet.mPkTabAdapter.getPkFragment() != null && sheet.mPkTabAdapter.getPkFragment().getView() != null));
        return sheet.mPkTabAdapter.getPkFragment();
    }

    @Test
    public void toolSheetOpensTheBeautyPanel() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        activity.findViewById(R.id.iv_more_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("AnchorMoreOptionsDialogFragment");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.ll_beauty).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_face_beauty).getVisibility());
    }

    @Test
    public void micSeatsCloseAndOpenOnTheServerFromTheToolbar() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        activity.findViewById(R.id.iv_conn_mic_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        app.live.dialog.AnchorMicOptionDialog dialog = (app.live.dialog.AnchorMicOptionDialog)
                activity.getSupportFragmentManager().findFragmentByTag("AnchorConnMicDialogFragment");
        assertNotNull(dialog);
        assertTrue(dialog.micOn);
        assertEquals("Viewers can now ask to join your mic.", dialog.tipTextOne.getText().toString());
        dialog.switchButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room().isOpenMic == 0 && !dialog.micOn));
        assertEquals(dialog.getString(R.string.now_open_mic), dialog.switchButton.getText().toString());
        assertEquals("Viewers cannot ask to join your mic.", dialog.tipTextOne.getText().toString());
        dialog.switchButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room().isOpenMic == 1 && dialog.micOn));
    }

    @Test
    public void viewerSheetsCloseWhenTheAnchorScreenIsRecreated() throws Exception {
        viewerThenAnchor();
        viewerAsksForTheMic(com.cynoria.common.R.id.btn_confirm);
        assertTrue(AppTestSupport.idleUntil(() -> room().micUsers.contains(10004L)));
        new LiveAnchorActivity.LiveAnchorTrtcListener(anchor.get()).onRemoteUserEnterRoom("10004");
        View seat = anchor.get().findViewById(R.id.rl_audience1_view);
        TextView nick = anchor.get().findViewById(R.id.tv_audience1_nickname);
        assertTrue(AppTestSupport.idleUntil(() -> "Leo".equals(nick.getText().toString()) && seat.getVisibility() == View.VISIBLE));
        seat.performClick();
        AppTestSupport.dialog(anchor.get(), "LiveCoonMicOptDialog");
        anchor.recreate(); // rotated while his seat's sheet is up
        assertTrue(AppTestSupport.idleUntil(() -> anchor.get().getSupportFragmentManager().findFragmentByTag("LiveCoonMicOptDialog") == null));
        // On the re-created screen, his card and its manage sheet from the chat.
        AppTestSupport.call(server, "POST", "/api/liveChat/app/v1/sendPublicChat", viewerToken, "{\"anchorUserId\":10003,\"content\":\"hi\"}");
        RecyclerView list = anchor.get().findViewById(R.id.chat_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(list, "Leo：hi")));
        AppTestSupport.row(list, list.getAdapter().getItemCount() - 1).performClick();
        AppTestSupport.dialogView(anchor.get(), "LiveUserDialog", R.id.tv_manage_btn).performClick();
        AppTestSupport.dialogView(anchor.get(), "LiveUserSettingDialogFragment", R.id.tv_manage_btn2).performClick();
        android.view.ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(com.cynoria.common.R.id.container);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (Integer.valueOf(R.string.manage_user_list_menu2).equals(menu.getChildAt(i).getTag())) {
                menu.getChildAt(i).performClick();
            }
        }
        AppTestSupport.dialog(anchor.get(), "LiveMemberManageDialogFragment");
        anchor.recreate();
        LiveAnchorActivity activity = anchor.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LiveUserDialog") == null
                && activity.getSupportFragmentManager().findFragmentByTag("LiveUserSettingDialogFragment") == null
                && activity.getSupportFragmentManager().findFragmentByTag("LiveMemberManageDialogFragment") == null));
        AppTestSupport.call(server, "POST", "/api/liveChat/app/v1/sendPublicChat", viewerToken, "{\"anchorUserId\":10003,\"content\":\"still here\"}");
        RecyclerView chat = activity.findViewById(R.id.chat_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.chatShows(chat, "Leo：still here")));
        AppTestSupport.row(chat, chat.getAdapter().getItemCount() - 1).performClick();
        AppTestSupport.dialog(activity, "LiveUserDialog");
    }

    @Test
    public void pausedBroadcastKeepsRunningInAForegroundService() throws Exception {
        ActivityController<LiveAnchorActivity> controller = startAnchor();
        assertTrue(AppTestSupport.idleUntil(() -> room().lastHeartbeat > 0));
        controller.pause();
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(LiveAnchorActivity.LocalRecordingService.class.getName(), service.getComponent().getClassName());
        assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, RuntimeEnvironment.getApplication()
                .getPackageManager().getServiceInfo(service.getComponent(), 0).getForegroundServiceType());
    }

    @Test
    public void recordingServiceStopsWhenThePausedLiveScreenIsDestroyed() throws Exception {
        startAnchor();
        assertTrue(AppTestSupport.idleUntil(() -> room().lastHeartbeat > 0));
        anchor.pause().stop().destroy();
        Intent stopped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(LiveAnchorActivity.LocalRecordingService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void liveTimeStopsCountingOnceTheLiveScreenIsDestroyed() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        TextView time = activity.findViewById(R.id.tv_live_time);
        assertTrue(AppTestSupport.idleUntil(() -> room().lastHeartbeat > 0 && time.length() > 0));
        anchor.pause().stop().destroy();
        // The label is cleared; a counter still ticking would write the time into it again.
        time.setText("");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("", time.getText().toString());
    }
}
