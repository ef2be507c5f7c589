package im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.LocalIMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;

/** The anchor's private-chat inbox in the live room. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatDialogTest {

    @Test
    public void inboxListsTheViewerAndOpensTheChat() throws Exception {
        AppTestSupport.imLogin("10001", "sig-10001");
        LocalIMService.getInstance().sendC2CTextMessage("10004", "10001", "hi anchor");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivateChatDialogFragment dialog = new PrivateChatDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "PrivateChatDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> dialog.adapter != null && dialog.adapter.getItemCount() >= 1));
        AppTestSupport.row(dialog.chatList, 0).performClick();
        Intent next = AppTestSupport.nextStarted(host);
        assertNotNull(next);
        assertEquals("com.cynoria.user.activity.hx.ChatActivity", next.getComponent().getClassName());
        assertEquals("10004", next.getStringExtra("imUserId"));
    }
}
