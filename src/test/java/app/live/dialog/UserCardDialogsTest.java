package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import backend.State;

import com.cynoria.live.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;

/** The user card in a room, and the anchor's manage sheet it opens. */
@RunWith(RobolectricTestRunner.class)
public class UserCardDialogsTest {
    private BackendServer server;
    private State.Room room;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        room = server.state().rooms.values().iterator().next();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shows the card of userId as LiveRoomAudienceFragment.showUserDialog does. */
    private UserInfoDialog showCard(FragmentActivity host, long userId, boolean isAnchor) throws Exception {
        UserInfoDialog card = new UserInfoDialog(userId, room.id, room.roomNo, "group_" + room.roomNo, room.anchorId,
                isAnchor, false, true, false);
        card.show(host.getSupportFragmentManager(), "UserInfoDialog");
        assertTrue(AppTestSupport.idleUntil(() -> card.user != null));
        return card;
    }

    @Test
    public void viewerFollowsFromTheCard() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserInfoDialog card = showCard(host, 10002L, false);
        TextView fans = card.requireView().findViewById(R.id.tv_my_fans_number);
        long fansNum = server.state().following.values().stream().filter(f -> f.contains(10002L)).count();
        assertTrue(AppTestSupport.idleUntil(() -> ("Fans: " + fansNum).contentEquals(fans.getText())));
        card.requireView().findViewById(R.id.fl_follow_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().following.getOrDefault(10004L, java.util.Set.of()).contains(10002L)));
        TextView followText = card.requireView().findViewById(R.id.tv_follow_text);
        AppTestSupport.idleUntil(() -> followText.getText().toString().equals(card.getString(R.string.followed)));
        assertEquals(card.getString(R.string.followed), followText.getText().toString());
    }

    @Test
    public void anchorMutesAndBlacklistsAViewerThroughManage() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserInfoDialog card = showCard(host, 10004L, true);
        card.requireView().findViewById(R.id.tv_manage_btn).performClick();
        LiveUserSettingDialog[] shown = new LiveUserSettingDialog[1];
        assertTrue(AppTestSupport.idleUntil(() -> (shown[0] = (LiveUserSettingDialog) host.getSupportFragmentManager()
                .findFragmentByTag("LiveUserSettingDialogFragment")) != null && shown[0].audienceState != null));
        LiveUserSettingDialog manage = shown[0];
        manage.binding.tvManageBtn3.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room.banned.containsKey(10004L)));
        manage.binding.tvManageBtn7.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room.blacklist.contains(10004L)));
    }
}
