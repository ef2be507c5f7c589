package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cynoria.main.activity.MainActivity;
import com.cynoria.message.R;
import com.cynoria.message.activity.NotificationActivity;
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

/** The Messages tab of MainActivity: chats, notification summaries with unread badges, mark all read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends SignedInScreenTest {
    @Before
    public void setUp() throws Exception {
        callAs("13800000002", "/api/moments/app/v1/like", "{\"momentId\":" + momentOf(10001).id + "}");
        callAs("13800000002", "/api/user/follow/app/v1/follow", "{\"toUserId\":10001}");
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig-10001");
        LocalIMService.getInstance().sendC2CTextMessage("10002", "10001", "are you live tonight?");
    }

    @Test
    public void messagesTabShowsChatsAndNotificationsAndMarksAllRead() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.finishRequests(); // the home tab has loaded before a tap leaves it
        main.findViewById(com.cynoria.main.R.id.navigation_notifications).performClick();
        MessageFragment messages = (MessageFragment) main.getSupportFragmentManager().findFragmentById(com.cynoria.main.R.id.fragment_container);
        ConversationFragment chats = page(messages, ConversationFragment.class);
        assertTrue(AppTestSupport.idleUntil(() -> chats.adapter.getItemCount() >= 1));

        messages.tabLayout.getTabAt(1).select();
        NotificationTabFragment notices = page(messages, NotificationTabFragment.class);
        assertTrue(AppTestSupport.idleUntil(() -> notices.binding.unreadBadge3.getVisibility() == View.VISIBLE));
        assertEquals("1", notices.binding.unreadBadge3.getText().toString());
        // Each row reads as text: the follow notice as written, the like as who did what.
        assertEquals("Kai 关注了你", notices.binding.contentText2.getText().toString());
        assertEquals("Kai：赞了你的动态", notices.binding.contentText3.getText().toString());

        messages.requireView().findViewById(R.id.clearMsg).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().notifications.stream()
                .filter(n -> n.recipientId == 10001).allMatch(n -> n.isRead == 1)));

        notices.binding.row3.performClick();
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
    }

    private static <T extends Fragment> T page(Fragment host, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }
}
