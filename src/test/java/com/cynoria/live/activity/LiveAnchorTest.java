package com.cynoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;

import com.cynoria.live.R;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.LocalIMService;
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
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import prefs.SpUtils;
import testsupport.AppTestSupport;

/** The anchor's live room: broadcasting, room messages, tools and ending the live. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorTest {
    private BackendServer server;
    private JsonObject opened;
    private String viewerToken;
    private ActivityController<LiveAnchorActivity> anchor;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        viewerToken = AppTestSupport.signIn(server, "13800000004");
        String token = AppTestSupport.signIn(server, "13800000003");
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig");
        // MainActivity signs the user in to IM after login.
        V2TIMManager.getInstance().login("10003", "sig", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        opened = AppTestSupport.call(server, "POST", "/api/live/app/v1/open", token,
                "{\"title\":\"Show\",\"openType\":1,\"liveRoomType\":0,\"liveCategoryId\":1}").getAsJsonObject("result");
    }

    @After
    public void tearDown() {
        // Leaving the screen drops its video-engine and IM listeners, which are one per process.
        if (anchor != null) {
            anchor.pause().stop().destroy();
        }
        server.stop();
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
        String chatroomId = opened.get("chatroomId").getAsString();
        // Someone else in the chat room writes; the line shows in the anchor's chat list.
        LocalIMService.getInstance().sendGroupTextMessage("10004", chatroomId, "hi");
        String chat = "{\"live_room_chat_type\":\"normal\",\"content\":\"hello anchor\","
                + "\"chat_from_user_info\":\"{\\\"id\\\":10004,\\\"nickName\\\":\\\"Leo\\\"}\"}";
        LocalIMService.getInstance().sendGroupCustomMessage("10004", chatroomId, chat.getBytes(StandardCharsets.UTF_8));
        RecyclerView list = activity.findViewById(R.id.chat_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0));
    }

    @Test
    public void giftInTheRoomPopsInAndRaisesTheIncome() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        String gift = "{\\\"giftId\\\":1,\\\"giftName\\\":\\\"Rose\\\",\\\"giftCount\\\":1,\\\"isDynamic\\\":0,\\\"markType\\\":0}";
        String msg = "{\"live_room_chat_type\":\"gift\",\"content\":\"\",\"chat_anchor_income\":\"12.5\","
                + "\"chat_from_gift_info\":\"" + gift + "\","
                + "\"chat_from_user_info\":\"{\\\"id\\\":10004,\\\"nickName\\\":\\\"Leo\\\"}\"}";
        LocalIMService.getInstance().sendGroupCustomMessage("10004", opened.get("chatroomId").getAsString(), msg.getBytes(StandardCharsets.UTF_8));
        android.widget.TextView board = activity.findViewById(R.id.tv_board_score);
        assertTrue(AppTestSupport.idleUntil(() -> "12".equals(board.getText().toString())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mGift1).getVisibility());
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

    /** A C2C command as another user's app sends it: JSON with the sender's profile and the chat type. */
    private static void sendCommand(String from, String nick, String type) {
        String json = "{\"live_room_chat_type\":\"" + type + "\",\"chat_from_user_info\":\"{\\\"id\\\":" + from
                + ",\\\"nickName\\\":\\\"" + nick + "\\\"}\"}";
        LocalIMService.getInstance().sendC2CCustomMessage(from, "10003", json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void viewerMicRequestIsAcceptedOntoASeatWhoseSheetClosesIt() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        AppTestSupport.call(server, "POST", "/api/live/room/app/v1/micSend", viewerToken, "{\"anchorUserId\":10003}");
        sendCommand("10004", "Leo", "audienceRequestConnMicAnchor");
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(com.cynoria.common.R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room().micUsers.contains(10004L)));
        // The video engine reports the accepted viewer in the room (its stand-in has no remote users).
        new LiveAnchorActivity.LiveAnchorTrtcListener(activity).onRemoteUserEnterRoom("10004");
        View seat = activity.findViewById(R.id.rl_audience1_view);
        android.widget.TextView nick = activity.findViewById(R.id.tv_audience1_nickname);
        assertTrue(AppTestSupport.idleUntil(() -> "Leo".equals(nick.getText().toString())));
        assertEquals(View.VISIBLE, seat.getVisibility());
        seat.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("LiveCoonMicOptDialog");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.btn_break_conn_mic).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !room().micUsers.contains(10004L)));
    }

    @Test
    public void anchorManagesAViewerFromItsCardAndTheMutedList() throws Exception {
        LiveAnchorActivity activity = startAnchor().get();
        String chat = "{\"live_room_chat_type\":\"normal\",\"content\":\"hi\","
                + "\"chat_from_user_info\":\"{\\\"id\\\":10004,\\\"nickName\\\":\\\"Leo\\\"}\"}";
        LocalIMService.getInstance().sendGroupCustomMessage("10004", opened.get("chatroomId").getAsString(), chat.getBytes(StandardCharsets.UTF_8));
        RecyclerView list = activity.findViewById(R.id.chat_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0));
        app.live.dialog.LiveDialogTestSupport.row(list, list.getAdapter().getItemCount() - 1).performClick();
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
            for (String file : new String[]{"/gone.mp4", "/next.mp4"}) {
                String gift = "{\\\"giftId\\\":5,\\\"giftName\\\":\\\"Sports car\\\",\\\"giftCount\\\":1,\\\"isDynamic\\\":1,"
                        + "\\\"markType\\\":0,\\\"dynamicImage\\\":\\\"" + host + file + "\\\"}";
                String msg = "{\"live_room_chat_type\":\"gift\",\"content\":\"\",\"chat_anchor_income\":\"520\","
                        + "\"chat_from_gift_info\":\"" + gift + "\","
                        + "\"chat_from_user_info\":\"{\\\"id\\\":10004,\\\"nickName\\\":\\\"Leo\\\"}\"}";
                LocalIMService.getInstance().sendGroupCustomMessage("10004", opened.get("chatroomId").getAsString(), msg.getBytes(StandardCharsets.UTF_8));
            }
            assertTrue(AppTestSupport.idleUntil(() -> asked.contains("/next.mp4")));
        } finally {
            effects.stop(0);
        }
    }

    @Test
    public void pkInvitationFromAnotherAnchorIsAccepted() throws Exception {
        String otherToken = AppTestSupport.call(server, "POST", "/api/user/app/v1/login/password/pass", null, "{\"mobile\":\"13800000001\",\"password\":\"123456\"}")
                .getAsJsonObject("result").get("accessToken").getAsString();
        startAnchor();
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/v1/sendInvite", otherToken, "{\"anchorId\":10003,\"inviteType\":2}");
        sendCommand("10001", "Luna", "anchorRequestPkAnchor");
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().pks.isEmpty()));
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
        dialog.switchButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room().isOpenMic == 0 && !dialog.micOn));
        assertEquals(dialog.getString(R.string.now_open_mic), dialog.switchButton.getText().toString());
        dialog.switchButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room().isOpenMic == 1 && dialog.micOn));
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
}
