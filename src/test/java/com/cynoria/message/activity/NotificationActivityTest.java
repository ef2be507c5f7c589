package com.cynoria.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.message.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** Moment notifications of user 10001 after user 10002 liked 10001's moment. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest extends SignedInScreenTest {
    private State.Moment moment;

    @Before
    public void setUp() throws Exception {
        moment = momentOf(10001);
        callAs("13800000002", "/api/moments/app/v1/like", "{\"momentId\":" + moment.id + "}");
    }

    private RecyclerView open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("type", 3);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1));
        return list;
    }

    @Test
    public void momentNotificationsAreListedAndMarkedRead() throws Exception {
        RecyclerView list = open();
        View row = list.getChildAt(0);
        assertEquals(server.state().user(10002).nickName, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(AppTestSupport.idleUntil(() -> server.state().notifications.stream()
                .filter(n -> n.recipientId == 10001 && n.messageType == 3).allMatch(n -> n.isRead == 1)));
    }

    @Test
    public void likeFromNotificationRowLikesTheMoment() throws Exception {
        RecyclerView list = open();
        list.getChildAt(0).findViewById(R.id.iv_like).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> moment.likes.contains(10001L)));
        assertTrue(AppTestSupport.idleUntil(() -> "点赞成功".equals(AppTestSupport.toast())));
    }

    @Test
    public void aNotificationPageThatFailedComesOnTheNextSwipe() throws Exception {
        String other = AppTestSupport.signIn(server, "13800000002");
        for (int i = 0; i < 11; i++) {   // eleven comments after the like: twelve notifications, ten a page
            AppTestSupport.call(server, "POST", "/api/moments/comment/app/v1/publish", other,
                    "{\"momentId\":" + moment.id + ",\"content\":\"hi\"}");
        }
        AppTestSupport.signIn(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("type", 3);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        AppTestSupport.failedPageComesOnTheNextSwipe(server, list, 10, 12);
    }
}
