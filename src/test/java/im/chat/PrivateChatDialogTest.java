package im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.LocalIMService;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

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
        V2TIMManager.getInstance().login("10001", "sig-10001", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        LocalIMService.getInstance().sendC2CTextMessage("10004", "10001", "hi anchor");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivateChatDialogFragment dialog = new PrivateChatDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "PrivateChatDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> dialog.adapter != null && dialog.adapter.getItemCount() >= 1));
        dialog.chatList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        dialog.chatList.layout(0, 0, 1080, 1200);
        dialog.chatList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = AppTestSupport.nextStarted(host);
        assertNotNull(next);
        assertEquals("com.cynoria.user.activity.hx.ChatActivity", next.getComponent().getClassName());
        assertEquals("10004", next.getStringExtra("imUserId"));
    }
}
