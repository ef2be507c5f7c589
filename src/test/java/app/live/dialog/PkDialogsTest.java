package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.live.R;
import com.cynoria.live.fragment.InvitePkAnchorListFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The anchor's PK sheets: start a PK, the sheet during a link, and team formation. */
@RunWith(RobolectricTestRunner.class)
public class PkDialogsTest extends ServerTest {
    private FragmentActivity host;
    private ActivityController<FragmentActivity> screen;

    /** Anchors 10001 and 10002 linked (10002 accepts 10001's link invite); 10001 is signed in. Returns the link id. */
    private long linked() throws Exception {
        String other = AppTestSupport.signIn(server, "13800000002");
        String me = AppTestSupport.signIn(server, "13800000001");
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/v1/sendInvite", me, "{\"anchorId\":10002,\"inviteType\":1}");
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/v1/acceptLinkInvite", other, "{\"anchorId\":10001,\"type\":1}");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return server.state().links.keySet().iterator().next();
    }

    @Test
    public void anchorInvitesAPlatformAnchorToPk() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnchorPkOptDialog dialog = new AnchorPkOptDialog();
        dialog.anchorId = 10001L;
        dialog.pkTitle = "110001";
        dialog.mIsOpenPk = true;
        dialog.show(host.getSupportFragmentManager(), "AnchorPkOptDialog");
        InvitePkAnchorListFragment[] page = new InvitePkAnchorListFragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> (page[0] = dialog.mPkTabAdapter.getPkFragment()) != null && page[0].getView() != null));
        // The friends tab's first list answers before a person could tap the other tab.
        AppTestSupport.finishRequests();
        page[0].requireView().findViewById(R.id.tv_platform_anchor_btn).performClick();
        RecyclerView list = page[0].requireView().findViewById(R.id.canPkAnchorRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() >= 1));
        AppTestSupport.row(list, 0).findViewById(R.id.btn_invite_pk).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().invites.isEmpty()));
        State.Invite invite = server.state().invites.values().iterator().next();
        assertEquals(10001L, invite.fromId);
        assertEquals(2, invite.inviteType);
    }

    @Test
    public void pkAnchorListPagesOnAfterAFailedPageAndKeepsItsRowsOnAnEmptyOne() throws Exception {
        AnchorPkOptDialog dialog = sheetWithManyLiveAnchors();
        Fragment[] page = new Fragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> (page[0] = dialog.mPkTabAdapter.getPkFragment()) != null && page[0].getView() != null));
        platformListPages(page[0], R.id.canPkAnchorRecyclerView);
    }

    @Test
    public void linkAnchorListPagesOnAfterAFailedPageAndKeepsItsRowsOnAnEmptyOne() throws Exception {
        AnchorPkOptDialog dialog = sheetWithManyLiveAnchors();
        AppTestSupport.finishRequests();
        dialog.binding.pkTabLayout.getTabAt(1).select();
        Fragment[] page = new Fragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            AppTestSupport.layout(dialog.getDialog().getWindow().getDecorView());
            return (page[0] = dialog.mPkTabAdapter.getConnMicFragment()) != null && page[0].getView() != null;
        }));
        platformListPages(page[0], R.id.canConnMicAnchorRecyclerView);
    }

    /** Twenty more anchors go live (21 idle anchors besides 10001, ten a page); 10001 opens the PK sheet. */
    private AnchorPkOptDialog sheetWithManyLiveAnchors() throws Exception {
        twentyMoreLiveAnchors();
        return pkSheet();
    }

    /** 10001 opens the PK sheet. */
    private AnchorPkOptDialog pkSheet() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = screen.get();
        AnchorPkOptDialog dialog = new AnchorPkOptDialog();
        dialog.anchorId = 10001L;
        dialog.pkTitle = "110001";
        dialog.mIsOpenPk = true;
        dialog.show(host.getSupportFragmentManager(), "AnchorPkOptDialog");
        return dialog;
    }

    @Test
    public void pkAnchorListKeepsThePlatformTabWhenTheFriendsTabAnswersLate() throws Exception {
        // The app reaches the server through a network on which the friends list waits until it is let go.
        CountDownLatch letGo = new CountDownLatch(1);
        HttpServer network = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        network.setExecutor(Executors.newCachedThreadPool());
        network.createContext("/", ex -> {
            try {
                if (ex.getRequestURI().getPath().endsWith("/idle/friend")) {
                    letGo.await();
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] answer = AppTestSupport.call(server, ex.getRequestMethod(), ex.getRequestURI().toString(),
                    ex.getRequestHeaders().getFirst("X-Access-Token"), null).toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        network.start();
        try {
            AppTestSupport.serverAt("http://127.0.0.1:" + network.getAddress().getPort());
            AnchorPkOptDialog dialog = pkSheet();
            Fragment[] page = new Fragment[1];
            assertTrue(AppTestSupport.idleUntil(() -> (page[0] = dialog.mPkTabAdapter.getPkFragment()) != null && page[0].getView() != null));
            page[0].requireView().findViewById(R.id.tv_platform_anchor_btn).performClick();
            RecyclerView list = page[0].requireView().findViewById(R.id.canPkAnchorRecyclerView);
            assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0));
            int platform = list.getAdapter().getItemCount();
            // The friends tab's list (10001 follows nobody: empty) comes after the platform tab's.
            letGo.countDown();
            AppTestSupport.finishRequests();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(platform, list.getAdapter().getItemCount());
        } finally {
            letGo.countDown();
            network.stop(0);
        }
    }

    @Test
    public void pkSheetsScreenClosedBeforeItsListFails() throws Exception {
        Fragment[] page = new Fragment[1];
        // The app's requests reach a network that answers none; when it goes away they fail.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            AppTestSupport.serverAt("http://127.0.0.1:" + silent.getLocalPort());
            AnchorPkOptDialog dialog = pkSheet();
            assertTrue(AppTestSupport.idleUntil(() -> (page[0] = dialog.mPkTabAdapter.getPkFragment()) != null && page[0].getView() != null));
            // The screen closes with its sheet while the friends list is on its way.
            screen.pause().stop().destroy();
        }
        AppTestSupport.finishRequests();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page[0].isAdded());
    }

    private void twentyMoreLiveAnchors() throws Exception {
        for (int i = 10; i < 30; i++) {
            String mobile = "139000000" + i;
            String anchor = AppTestSupport.signIn(server, mobile);
            server.state().users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().get().anchor = true;
            AppTestSupport.call(server, "POST", "/api/live/app/v1/open", anchor, "{}");
        }
    }

    /**
     * The page's platform tab (its friends tab has answered): a page that failed comes on the next
     * swipe, and a later page that comes back empty, the new anchors having ended their lives, keeps
     * the rows.
     */
    private void platformListPages(Fragment page, int listId) throws Exception {
        AppTestSupport.finishRequests();
        page.requireView().findViewById(R.id.tv_platform_anchor_btn).performClick();
        RecyclerView list = page.requireView().findViewById(listId);
        AppTestSupport.failedPageComesOnTheNextSwipe(server, list, 10, 20);
        server.state().rooms.values().stream().filter(r -> r.anchorId > 10004).forEach(r -> r.liveState = 0);
        AppTestSupport.scrollToEnd(list);
        AppTestSupport.finishRequests();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void anchorEndsTheLink() throws Exception {
        long link = linked();
        PkOptionsDialog dialog = new PkOptionsDialog("user10002", String.valueOf(link), 1, 10002L, false, 10001L);
        dialog.show(host.getSupportFragmentManager(), "AnchorPkingOptDialogFragment");
        AppTestSupport.idleUntil(() -> dialog.binding != null);
        dialog.binding.btnStopPk.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().links.isEmpty()));
    }

    @Test
    public void teamFormationMovesToBlueAndStartsThePk() throws Exception {
        long link = linked();
        TeamFormationDialog dialog = new TeamFormationDialog(String.valueOf(link), 10001L);
        dialog.show(host.getSupportFragmentManager(), "teamFormationModeDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> dialog.teamInviteAdapter != null && dialog.teamInviteAdapter.getItems().size() == 2));
        // The other anchor's row (swiped to in the sideways list) is not this anchor's to move.
        dialog.binding.rvTeamInvite.scrollToPosition(1);
        AppTestSupport.row(dialog.binding.rvTeamInvite, 1).findViewById(R.id.btn_blue_team).performClick();
        assertEquals("You can only change your own team", AppTestSupport.toast());
        dialog.binding.rvTeamInvite.scrollToPosition(0);
        AppTestSupport.row(dialog.binding.rvTeamInvite, 0).findViewById(R.id.btn_blue_team).performClick();
        State.LinkRoom room = server.state().links.get(link);
        assertTrue(AppTestSupport.idleUntil(() -> Integer.valueOf(2).equals(room.team.get(10001L))));
        // The sheet reloads the members after the move; the start waits for it as a user would.
        assertTrue(AppTestSupport.idleUntil(() -> dialog.teamInviteAdapter.getItems().stream()
                .anyMatch(m -> "10001".equals(((com.cynoria.live.entity.MemberInfoList) m).getAnchorUserId())
                        && Integer.valueOf(2).equals(((com.cynoria.live.entity.MemberInfoList) m).getTeamType()))));
        dialog.binding.tvStartPk.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room.pkId != null));
    }

    @Test
    public void teamSheetInvitePageThatFailedComesOnTheNextSwipe() throws Exception {
        twentyMoreLiveAnchors();   // twenty idle anchors besides the linked two, ten a page
        long link = linked();
        TeamFormationDialog dialog = new TeamFormationDialog(String.valueOf(link), 10001L);
        dialog.show(host.getSupportFragmentManager(), "teamFormationModeDialogFragment");
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = dialog.binding.rvInviteAnchor;
        AppTestSupport.failedPageComesOnTheNextSwipe(server, list, 10, 20);
    }

    @Test
    public void inviteMoreUsersPageThatFailedComesOnTheNextSwipe() throws Exception {
        twentyMoreLiveAnchors();   // twenty idle anchors besides the linked two, ten a page
        long link = linked();
        RecyclerView list = inviteMoreUsers(link).recyclerView;
        AppTestSupport.failedPageComesOnTheNextSwipe(server, list, 10, 20);
    }

    /** The linked anchor's options sheet, its first invite row tapped: the invite-more sheet it opens. */
    private InviteMoreUsersDialog inviteMoreUsers(long link) throws Exception {
        PkOptionsDialog sheet = new PkOptionsDialog("user10002", String.valueOf(link), 1, 10002L, true, 10001L);
        sheet.show(host.getSupportFragmentManager(), "AnchorPkingOptDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> sheet.inviteAdapter != null && sheet.inviteAdapter.getItemCount() > 0));
        AppTestSupport.row(sheet.binding.rvKeepInvite, 0).performClick();
        return (InviteMoreUsersDialog) AppTestSupport.dialog(host, "InviteMoreUsersDialog");
    }

    @Test
    public void inviteListsKeepTheirRowsWhenALaterPageComesBackEmpty() throws Exception {
        twentyMoreLiveAnchors();   // twenty idle anchors besides the linked two, ten a page
        long link = linked();
        TeamFormationDialog team = new TeamFormationDialog(String.valueOf(link), 10001L);
        team.show(host.getSupportFragmentManager(), "teamFormationModeDialogFragment");
        InviteMoreUsersDialog more = inviteMoreUsers(link);
        RecyclerView teamList = team.binding.rvInviteAnchor;
        RecyclerView moreList = more.binding.rvInviteMoreUsers;
        assertTrue(AppTestSupport.idleUntil(() -> teamList.getAdapter() != null && teamList.getAdapter().getItemCount() == 10
                && moreList.getAdapter() != null && moreList.getAdapter().getItemCount() == 10));
        // The new anchors end their lives before the second pages are asked for: both come back empty.
        server.state().rooms.values().stream().filter(r -> r.anchorId > 10004).forEach(r -> r.liveState = 0);
        AppTestSupport.scrollToEnd(teamList);
        AppTestSupport.scrollToEnd(moreList);
        AppTestSupport.finishRequests();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, teamList.getVisibility());
        assertEquals(View.GONE, team.binding.llNoData.getVisibility());
        assertEquals(View.VISIBLE, moreList.getVisibility());
        assertEquals(View.GONE, more.binding.llNoData.getVisibility());
    }

    @Test
    public void teamSheetClosedBeforeItsMembersArrive() throws Exception {
        long link = linked();
        TeamFormationDialog dialog = new TeamFormationDialog(String.valueOf(link), 10001L);
        dialog.show(host.getSupportFragmentManager(), "teamFormationModeDialogFragment");
        host.getSupportFragmentManager().executePendingTransactions();
        // Closed at once, while the member list is still on its way.
        dialog.binding.btnCancel.performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        AppTestSupport.finishRequests();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("teamFormationModeDialogFragment"));
    }
}
