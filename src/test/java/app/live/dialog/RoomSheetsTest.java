package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.live.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** Small room sheets: the online-viewer list, OBS push info and random-PK wait (the mic switch is driven from the anchor's toolbar in LiveAnchorTest). */
@RunWith(RobolectricTestRunner.class)
public class RoomSheetsTest extends ServerTest {
    private FragmentActivity host;

    private void signIn(String mobile) throws Exception {
        AppTestSupport.signIn(server, mobile);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void onlineViewerListOpensAViewer() throws Exception {
        signIn("13800000004");
        backend.State.Room room = server.state().rooms.values().iterator().next();
        room.online.add(10003L);
        long[] picked = {0};
        AudienceListDialogFragment dialog = new AudienceListDialogFragment(room.roomNo);
        dialog.listener = (id, mystery) -> picked[0] = id;
        dialog.show(host.getSupportFragmentManager(), "AudienceListDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> dialog.audienceList.getAdapter().getItemCount() == 1));
        AppTestSupport.row(dialog.audienceList, 0).findViewById(R.id.tvAudienceName).performClick();
        AppTestSupport.idleUntil(() -> false);
        assertEquals(10003L, picked[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("AudienceListDialogFragment"));
    }

    @Test
    public void pullingTheViewerListStopsItsIndicatorOnceLoaded() throws Exception {
        signIn("13800000004");
        backend.State.Room room = server.state().rooms.values().iterator().next();
        AudienceListDialogFragment dialog = new AudienceListDialogFragment(room.roomNo);
        dialog.show(host.getSupportFragmentManager(), "AudienceListDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> dialog.audienceList.getAdapter() != null && !dialog.isRefreshing));
        room.online.add(10003L);
        dialog.refreshLayout.setRefreshing(true);   // the user's pull shows the indicator, then runs the listener
        AppTestSupport.pullToRefresh(dialog.refreshLayout);
        assertTrue(AppTestSupport.idleUntil(() -> dialog.audienceList.getAdapter().getItemCount() == 1));
        assertFalse(dialog.refreshLayout.isRefreshing());
    }

    @Test
    public void onlineViewerListSurvivesRotation() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        backend.State.Room room = server.state().rooms.values().iterator().next();
        room.online.add(10003L);
        AudienceListDialogFragment shown = new AudienceListDialogFragment(room.roomNo);
        shown.show(controller.get().getSupportFragmentManager(), "LiveUserDialog");
        assertTrue(AppTestSupport.idleUntil(() -> shown.audienceList.getAdapter().getItemCount() == 1));
        controller.recreate();
        AudienceListDialogFragment restored = (AudienceListDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("LiveUserDialog");
        assertEquals(room.roomNo, restored.roomNo);
        assertTrue(AppTestSupport.idleUntil(() -> restored.audienceList.getAdapter().getItemCount() == 1));
    }

    @Test
    public void obsInfoIsCopied() throws Exception {
        String token = AppTestSupport.signIn(server, "13800000003");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JsonObject opened = AppTestSupport.call(server, "POST", "/api/live/app/v1/open", token, "{\"openType\":2,\"title\":\"obs\"}")
                .getAsJsonObject("result");
        LiveObsDialog dialog = new LiveObsDialog();
        Bundle args = new Bundle();
        args.putString("obsDomain", opened.get("obsDomain").getAsString());
        args.putString("streamKey", opened.get("streamKey").getAsString());
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "LiveObsDialog");
        AppTestSupport.idleUntil(() -> dialog.binding != null);
        dialog.binding.btnObsCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(opened.get("streamKey").getAsString()));
    }

    @Test
    public void randomPkMatchIsCancelled() throws Exception {
        String token = AppTestSupport.signIn(server, "13800000001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppTestSupport.call(server, "POST", "/api/liveRoom/linkPk/app/startPkMatching", token, "{}");
        assertTrue(server.state().pkMatching.contains(10001L));
        RandomPkOptionDialogFragment dialog = new RandomPkOptionDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "RandomPKingOptFragment");
        AppTestSupport.idleUntil(() -> dialog.binding != null);
        dialog.binding.btnCancelMatch.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().pkMatching.isEmpty()
                && host.getSupportFragmentManager().findFragmentByTag("RandomPKingOptFragment") == null));
    }
}
