package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.State;

import com.cynoria.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The user card in a room (the anchor's manage path is driven from its screen in LiveAnchorTest). */
@RunWith(RobolectricTestRunner.class)
public class UserCardDialogsTest extends ServerTest {
    private State.Room room;

    @Before
    public void setUp() throws Exception {
        room = server.state().rooms.values().iterator().next();
    }

    /** Shows a viewer the card of userId as LiveRoomAudienceFragment.showUserDialog does. */
    private UserInfoDialog showCard(FragmentActivity host, long userId) throws Exception {
        UserInfoDialog card = new UserInfoDialog(userId, room.id, room.roomNo, "group_" + room.roomNo, room.anchorId,
                userId == room.anchorId, false, true, false);
        card.show(host.getSupportFragmentManager(), "UserInfoDialog");
        assertTrue(AppTestSupport.idleUntil(() -> card.user != null));
        return card;
    }

    @Test
    public void viewerFollowsFromTheCard() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserInfoDialog card = showCard(host, 10002L);
        TextView fans = card.requireView().findViewById(R.id.tv_my_fans_number);
        long fansNum = server.state().following.values().stream().filter(f -> f.contains(10002L)).count();
        assertTrue(AppTestSupport.idleUntil(() -> ("Fans: " + fansNum).contentEquals(fans.getText())));
        card.requireView().findViewById(R.id.fl_follow_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().following.getOrDefault(10004L, java.util.Set.of()).contains(10002L)));
        TextView followText = card.requireView().findViewById(R.id.tv_follow_text);
        AppTestSupport.idleUntil(() -> followText.getText().toString().equals(card.getString(R.string.followed)));
        assertEquals(card.getString(R.string.followed), followText.getText().toString());
    }
}
