package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.State;

import com.cynoria.user.activity.AnchorCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The shared Retrofit callback routes the anchor-centre answer to its screen (kind 2). */
@RunWith(RobolectricTestRunner.class)
public class ResponseRoutingTest extends ServerTest {
    @Test
    public void anchorCentreAnswerReachesScreen() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        for (State.Room room : server.state().rooms.values()) {
            if (room.anchorId == 10001L) {
                room.liveState = 0;
                room.liveSeconds = 3725;
                room.lastClose = System.currentTimeMillis() - 3 * 86_400_000L - 60_000L;
            }
        }

        AnchorCenterActivity center = Robolectric.buildActivity(AnchorCenterActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> "1小时2分".contentEquals(((TextView) center.binding.sureText).getText())));
        assertEquals(View.VISIBLE, ((View) center.binding.tipsText).getVisibility());
        assertEquals("3", center.binding.nameText.getText().toString());
    }
}
