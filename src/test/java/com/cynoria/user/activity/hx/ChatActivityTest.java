package com.cynoria.user.activity.hx;

import java.lang.reflect.Field;
import com.cynoria.common.network.RetrofitClient;
import android.os.Looper;
import android.os.Handler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.cynoria.user.R;
import com.tencent.imsdk.v2.LocalIMService;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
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

/** One-to-one chat between signed-in user 10001 and user 10002 over the in-process IM service. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        answersOnMainThread();
        AppTestSupport.signIn(server, "13800000001");
        V2TIMManager.getInstance().login("10001", "sig-10001", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chatLoadsHistorySendsReceivesAndClearsUnread() throws Exception {
        LocalIMService.getInstance().sendC2CTextMessage("10002", "10001", "hello from 10002");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("imUserId", "10002").putExtra("nickName", "user10002");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = chat.findViewById(R.id.rv_chat_messages);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(0, unread("10002"));

        ((EditText) chat.findViewById(R.id.et_content)).setText("hi back");
        chat.findViewById(R.id.btn_send_msg).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("hi back", conversation("10002").getLastMessage().getTextElem().getText());

        LocalIMService.getInstance().sendC2CTextMessage("10002", "10001", "live reply");
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3));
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

    /** Retrofit posts answers to the main looper on a device (Dalvik) but not on the JVM: give the app's client that executor. */
    private static void answersOnMainThread() throws ReflectiveOperationException {
        Field f = RetrofitClient.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        f.set(null, RetrofitClient.getClient(RuntimeEnvironment.getApplication()).newBuilder().callbackExecutor(main::post).build());
    }
}
