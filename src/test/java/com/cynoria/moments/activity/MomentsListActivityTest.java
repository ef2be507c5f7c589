package com.cynoria.moments.activity;

import java.lang.reflect.Field;
import com.cynoria.common.network.RetrofitClient;
import android.os.Looper;
import android.os.Handler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;

import com.cynoria.moments.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestSupport;

/** A topic's moments, as the topic row of the moments tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class MomentsListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        answersOnMainThread();
        AppTestSupport.signIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void topicShowsOnlyItsMoments() throws Exception {
        State.Topic music = server.state().topics.values().iterator().next();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsListActivity.class)
                .putExtra("topicId", music.id).putExtra("topicName", music.name);
        MomentsListActivity activity = Robolectric.buildActivity(MomentsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.momentsRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("话题: Music", activity.getTitle().toString());
    }

    /** Retrofit posts answers to the main looper on a device (Dalvik) but not on the JVM: give the app's client that executor. */
    private static void answersOnMainThread() throws ReflectiveOperationException {
        Field f = RetrofitClient.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        f.set(null, RetrofitClient.getClient(RuntimeEnvironment.getApplication()).newBuilder().callbackExecutor(main::post).build());
    }
}
