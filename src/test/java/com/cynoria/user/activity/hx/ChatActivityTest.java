package com.cynoria.user.activity.hx;

import android.os.Looper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.user.R;
import com.tencent.imsdk.v2.LocalIMService;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** One-to-one chat between signed-in user 10001 and user 10002 over the in-process IM service. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends SignedInScreenTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.imLogin("10001", "sig-10001");
    }

    @Test
    public void chatLoadsHistorySendsReceivesAndClearsUnread() throws Exception {
        // The IM stand-in lives for the whole test run: earlier chats with 10003 may be in the history too.
        LocalIMService.getInstance().sendC2CTextMessage("10003", "10001", "hello from 10003");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("imUserId", "10003").putExtra("nickName", "user10003");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = chat.findViewById(R.id.rv_chat_messages);
        assertTrue(AppTestSupport.idleUntil(() -> last(chat).equals("hello from 10003")));
        int shown = list.getAdapter().getItemCount();
        assertEquals(0, unread("10003"));

        ((EditText) chat.findViewById(R.id.et_content)).setText("hi back");
        chat.findViewById(R.id.btn_send_msg).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == shown + 1));
        assertEquals("hi back", conversation("10003").getLastMessage().getTextElem().getText());

        LocalIMService.getInstance().sendC2CTextMessage("10003", "10001", "live reply");
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == shown + 2));
        assertEquals("live reply", last(chat));
    }

    private static String last(ChatActivity chat) {
        return chat.adapter.messages.isEmpty() ? ""
                : ((V2TIMMessage) chat.adapter.messages.get(chat.adapter.messages.size() - 1)).getTextElem().getText();
    }

    private static int unread(String peer) throws InterruptedException {
        return conversation(peer).getUnreadCount();
    }

    private static V2TIMConversation conversation(String peer) throws InterruptedException {
        List<V2TIMConversation> found = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationListByFilter(new V2TIMConversationListFilter(), 0, 100,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        found.addAll(result.getConversationList());
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        AppTestSupport.idleUntil(() -> !found.isEmpty());
        for (V2TIMConversation c : found) if (peer.equals(c.getUserID())) return c;
        throw new AssertionError("no conversation with " + peer);
    }
}
