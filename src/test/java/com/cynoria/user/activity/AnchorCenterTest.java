package com.cynoria.user.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import backend.BackendServer;
import backend.State;

import com.cynoria.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import profile.AnchorBanWordsFragment;
import profile.AnchorKickOutFragment;
import testsupport.AppTestSupport;
import testsupport.Gallery;
import testsupport.SignedInScreenTest;

/** The anchor centre of seeded anchor 10001 (Luna) and the room lists it leads to. */
@RunWith(RobolectricTestRunner.class)
public class AnchorCenterTest extends SignedInScreenTest {
    private State.Room room;

    @Before
    public void setUp() throws Exception {
        room = server.state().rooms.values().stream().filter(r -> r.anchorId == 10001).findFirst().get();
    }

    @Test
    public void dashboardShowsStatsAndOpensRoomManagement() throws Exception {
        AnchorCenterActivity activity = Robolectric.buildActivity(AnchorCenterActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_anchor_name);
        assertTrue(AppTestSupport.idleUntil(() -> "Luna".contentEquals(name.getText())));
        activity.findViewById(R.id.ll_room_manage).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(AnchorRoomManageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "ldpi")
    public void dashboardOpensOnALowDensityScreen() throws Exception {
        AnchorCenterActivity activity = Robolectric.buildActivity(AnchorCenterActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_anchor_name);
        assertTrue(AppTestSupport.idleUntil(() -> "Luna".contentEquals(name.getText())));
    }

    @Test
    public void addRoomManagerByUserId() throws Exception {
        AnchorRoomManageActivity activity = Robolectric.buildActivity(AnchorRoomManageActivity.class).setup().get();
        AppTestSupport.clickWith(activity.getWindow().getDecorView(), androidx.navigation.ScreenClickListener.class);
        View dialog = AppTestSupport.dialog(activity, "BindRelationDialogFragment").requireView();
        ((EditText) dialog.findViewById(R.id.edit_invite_code)).setText("10004");
        dialog.findViewById(R.id.tv_next).performClick();
        TextView found = dialog.findViewById(R.id.tv_bind_user_name);
        assertTrue(AppTestSupport.idleUntil(() -> "Leo".contentEquals(found.getText())));
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room.managers.contains(10004L)));
    }

    @Test
    public void addManagerDialogClosesWhenTheScreenIsRecreated() throws Exception {
        ActivityController<AnchorRoomManageActivity> controller = Robolectric.buildActivity(AnchorRoomManageActivity.class).setup();
        AppTestSupport.clickWith(controller.get().getWindow().getDecorView(), androidx.navigation.ScreenClickListener.class);
        AppTestSupport.dialog(controller.get(), "BindRelationDialogFragment");
        controller.recreate(); // rotated while the user ID is being typed
        AnchorRoomManageActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("BindRelationDialogFragment") == null));
        AppTestSupport.clickWith(activity.getWindow().getDecorView(), androidx.navigation.ScreenClickListener.class);
        AppTestSupport.dialog(activity, "BindRelationDialogFragment");
    }

    @Test
    public void addRoomManagerWithLettersShowsThePrompt() throws Exception {
        AnchorRoomManageActivity activity = Robolectric.buildActivity(AnchorRoomManageActivity.class).setup().get();
        AppTestSupport.clickWith(activity.getWindow().getDecorView(), androidx.navigation.ScreenClickListener.class);
        View dialog = AppTestSupport.dialog(activity, "BindRelationDialogFragment").requireView();
        ((EditText) dialog.findViewById(R.id.edit_invite_code)).setText("Leo");
        dialog.findViewById(R.id.tv_next).performClick();
        assertEquals("请先输入邀请码", AppTestSupport.toast());
        // The dialog stays for a user ID.
        ((EditText) dialog.findViewById(R.id.edit_invite_code)).setText("10004");
        dialog.findViewById(R.id.tv_next).performClick();
        TextView found = dialog.findViewById(R.id.tv_bind_user_name);
        assertTrue(AppTestSupport.idleUntil(() -> "Leo".contentEquals(found.getText())));
    }

    @Test
    public void revokeAKickOut() throws Exception {
        room.kicked.put(10004L, System.currentTimeMillis() + 3600_000L);
        AnchorKickOutBanWordsActivity activity = Robolectric.buildActivity(AnchorKickOutBanWordsActivity.class).setup().get();
        View row = AppTestSupport.firstRow(((AnchorKickOutFragment) AppTestSupport.tab(activity, 0)).recyclerView);
        assertEquals("hello", ((TextView) row.findViewById(R.id.tv_signature)).getText().toString());
        AppTestSupport.clickWith(row, com.cynoria.live.adapter.ClickDispatcher.class);
        AppTestSupport.dialog(activity, "CommonTipDialogFragment").requireView().findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !room.kicked.containsKey(10004L)));
    }

    @Test
    public void revokeTipClosesWhenTheBlacklistIsRecreated() throws Exception {
        room.blacklist.add(10004L);
        ActivityController<AnchorBlackNameListActivity> controller = Robolectric.buildActivity(AnchorBlackNameListActivity.class).setup();
        AppTestSupport.clickWith(AppTestSupport.firstRow(controller.get().recyclerView), com.cynoria.live.adapter.ClickDispatcher.class);
        AppTestSupport.dialog(controller.get(), "CommonTipDialogFragment");
        controller.recreate(); // rotated while the revoke waits for its confirmation
        AnchorBlackNameListActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment") == null));
        AppTestSupport.clickWith(AppTestSupport.firstRow(activity.recyclerView), com.cynoria.live.adapter.ClickDispatcher.class);
        AppTestSupport.dialog(activity, "CommonTipDialogFragment");
    }

    @Test
    public void removeFromBlacklist() throws Exception {
        room.blacklist.add(10004L);
        AnchorBlackNameListActivity activity = Robolectric.buildActivity(AnchorBlackNameListActivity.class).setup().get();
        View row = AppTestSupport.firstRow(activity.recyclerView);
        AppTestSupport.clickWith(row, com.cynoria.live.adapter.ClickDispatcher.class);
        AppTestSupport.dialog(activity, "CommonTipDialogFragment").requireView().findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !room.blacklist.contains(10004L)));
    }

    @Test
    public void roomListPagesThatFailedComeOnTheNextSwipe() throws Exception {
        for (int i = 10; i < 22; i++) {   // twelve users on each of the room's lists, ten a page
            AppTestSupport.signIn(server, "139000000" + i);
        }
        AppTestSupport.signIn(server, "13800000001");
        server.state().users.values().stream().filter(u -> u.mobile.startsWith("139")).forEach(u -> {
            room.blacklist.add(u.id);
            room.managers.add(u.id);
            room.kicked.put(u.id, Long.MAX_VALUE);
            room.banned.put(u.id, Long.MAX_VALUE);
        });
        AppTestSupport.failedPageComesOnTheNextSwipe(server, Robolectric.buildActivity(AnchorBlackNameListActivity.class).setup().get().recyclerView, 10, 12);
        AppTestSupport.failedPageComesOnTheNextSwipe(server, Robolectric.buildActivity(AnchorRoomManageActivity.class).setup().get().recyclerView, 10, 12);
        AnchorKickOutBanWordsActivity activity = Robolectric.buildActivity(AnchorKickOutBanWordsActivity.class).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, ((AnchorKickOutFragment) AppTestSupport.tab(activity, 0)).recyclerView, 10, 12);
        ((TabLayout) activity.findViewById(R.id.dressUpTabLayout)).getTabAt(1).select();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, ((AnchorBanWordsFragment) AppTestSupport.tab(activity, 1)).recyclerView, 10, 12);
    }

    @Test
    public void liveCoversListAndDelete() throws Exception {
        AppTestSupport.call(server, "POST", "/api/anchor/cover/app/v1/add", token,
                "{\"image\":\"" + State.CDN + "cover/extra.jpg\"}");
        int covers = server.state().covers.size();
        AnchorLiveCoverActivity activity = Robolectric.buildActivity(AnchorLiveCoverActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_covers);
        View row = AppTestSupport.firstRow(list);
        AppTestSupport.clickWith(row, androidx.navigation.PositionClickListener.class);
        assertTrue(AppTestSupport.idleUntil(() -> server.state().covers.size() == covers - 1));
    }

    @Test
    public void failedCoverDeleteClosesTheProgressDialog() throws Exception {
        AppTestSupport.call(server, "POST", "/api/anchor/cover/app/v1/add", token,
                "{\"image\":\"" + State.CDN + "cover/extra.jpg\"}");
        AnchorLiveCoverActivity activity = Robolectric.buildActivity(AnchorLiveCoverActivity.class).setup().get();
        View row = AppTestSupport.firstRow(activity.findViewById(R.id.rv_covers));
        // The anchor's covers were removed on another device meanwhile: the server refuses.
        server.state().covers.values().removeIf(c -> c.userId == 10001);
        AppTestSupport.clickWith(row, androidx.navigation.PositionClickListener.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.idleUntil(() -> "cover not found".equals(AppTestSupport.toast())));
        assertFalse(progress.isShowing());
    }

    @Test
    public void pickedCoversAreUploadedAndAdded() throws Exception {
        String[] names = {"sunset.jpg", "neon.jpg"};
        List<State.Cover> added = addCovers(server, 10001, names);
        for (int i = 0; i < names.length; i++) {
            assertArrayEquals(names[i].getBytes(), AppTestSupport.fetch(added.get(i).image));
        }
    }

    /** Adds a cover per picked image on the anchor centre's cover screen; the records added, in order. */
    public static List<State.Cover> addCovers(BackendServer server, long userId, String... names) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AnchorLiveCoverActivity activity = Robolectric.buildActivity(AnchorLiveCoverActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_covers);
        List<State.Cover> added = new ArrayList<>();
        for (String name : names) {
            List<State.Cover> mine = server.state().covers.values().stream().filter(c -> c.userId == userId).collect(Collectors.toList());
            // The list ends with the add slot.
            assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == mine.size() + 1));
            AppTestSupport.layout(list);
            list.findViewHolderForAdapterPosition(mine.size()).itemView.performClick();
            Gallery.pick(activity, Gallery.add(name, name.getBytes()));
            assertTrue(AppTestSupport.idleUntil(() -> server.state().covers.size() > mine.size()));
            added.add(server.state().covers.values().stream().filter(c -> !mine.contains(c)).findFirst().get());
        }
        return added;
    }
}
