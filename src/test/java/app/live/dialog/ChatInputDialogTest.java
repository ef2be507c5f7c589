package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import backend.State;

import com.cynoria.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The room chat input: free public chat and the paid barrage, after the ban check. */
@RunWith(RobolectricTestRunner.class)
public class ChatInputDialogTest extends ServerTest {
    private State.Room room;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
        room = server.state().rooms.values().iterator().next();
    }

    private ChatInputDialogFragment open() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatInputDialogFragment dialog = ChatInputDialogFragment.newInstance(room.anchorId, room.roomNo, "group_" + room.roomNo, null);
        dialog.show(host.getSupportFragmentManager(), "chat");
        AppTestSupport.idleUntil(() -> dialog.danmuPrice != null && dialog.danmuPriceText != null);
        return dialog;
    }

    @Test
    public void publicChatReachesTheRoom() throws Exception {
        ChatInputDialogFragment dialog = open();
        ((EditText) dialog.requireView().findViewById(R.id.input)).setText("hello room");
        dialog.requireView().findViewById(R.id.btn_send).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room.chat.size() == 1));
        assertEquals("hello room", room.chat.get(0).get("content"));
        assertEquals("", dialog.inputEdit.getText().toString());
    }

    @Test
    public void barrageIsPaidFromCoins() throws Exception {
        ChatInputDialogFragment dialog = open();
        State.Account me = server.state().user(10004);
        BigDecimal before = me.coins;
        dialog.requireView().findViewById(R.id.ll_danmu).performClick();
        dialog.inputEdit.setText("big words");
        dialog.sendButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room.chat.size() == 1));
        assertEquals(Boolean.TRUE, room.chat.get(0).get("barrage"));
        assertEquals(before.subtract(server.state().barragePrice), me.coins);
    }

    @Test
    public void mutedViewerSendsNothing() throws Exception {
        room.banned.put(10004L, System.currentTimeMillis() + 60_000L);
        ChatInputDialogFragment dialog = open();
        dialog.inputEdit.setText("hello");
        dialog.sendButton.performClick();
        AppTestSupport.idleUntil(() -> false);
        assertTrue(room.chat.isEmpty());
    }
}
