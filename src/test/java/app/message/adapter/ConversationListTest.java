package app.message.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.message.ConversationFragment;

import com.cynoria.main.activity.MainActivity;
import com.cynoria.message.R;
import com.cynoria.user.activity.hx.ChatActivity;
import com.tencent.imsdk.v2.LocalIMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** The IM conversation list of the chats page: a row per peer with last message and unread count; a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest extends SignedInScreenTest {
    @Before
    public void setUp() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig-10001");
        LocalIMService.getInstance().sendC2CTextMessage("10004", "10001", "first");
        LocalIMService.getInstance().sendC2CTextMessage("10004", "10001", "second");
        LocalIMService.getInstance().sendC2CTextMessage("10002", "10001", "hi");
    }

    @Test
    public void conversationRowShowsLastMessageAndOpensChat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.finishRequests(); // the home tab has loaded before a tap leaves it
        main.findViewById(com.cynoria.main.R.id.navigation_notifications).performClick();
        Fragment messages = main.getSupportFragmentManager().findFragmentById(com.cynoria.main.R.id.fragment_container);
        ConversationFragment[] chats = new ConversationFragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            for (Fragment f : messages.getChildFragmentManager().getFragments()) {
                if (f instanceof ConversationFragment && f.getView() != null) chats[0] = (ConversationFragment) f;
            }
            return chats[0] != null && chats[0].adapter.getItemCount() > 0;
        }));
        RecyclerView list = chats[0].recyclerView;
        // Rows are named by the peers' nicknames on the server (10004 Leo, 10002 Kai).
        View row = null;
        View kai = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = AppTestSupport.row(list, i);
            CharSequence name = ((TextView) v.findViewById(R.id.tv_name)).getText();
            if ("Leo".contentEquals(name)) row = v;
            if ("Kai".contentEquals(name)) kai = v;
        }
        assertEquals("hi", ((TextView) kai.findViewById(R.id.tv_last_msg)).getText().toString());
        assertEquals("second", ((TextView) row.findViewById(R.id.tv_last_msg)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_unread_count)).getText().toString());

        row.performClick();
        Intent chat = AppTestSupport.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10004", chat.getStringExtra("imUserId"));
        assertEquals("Leo", chat.getStringExtra("nickName"));
    }
}
