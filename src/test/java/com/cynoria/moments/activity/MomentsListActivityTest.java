package com.cynoria.moments.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.moments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** A topic's moments, as the topic row of the moments tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class MomentsListActivityTest extends SignedInScreenTest {
    @Test
    public void topicShowsOnlyItsMoments() throws Exception {
        State.Topic music = server.state().topics.values().iterator().next();
        MomentsListActivity activity = open(music, 1);
        assertEquals("话题: Music", activity.getTitle().toString());
    }

    @Test
    public void refreshAfterTopicMomentsAreRemovedEmptiesList() throws Exception {
        State.Topic music = server.state().topics.values().iterator().next();
        MomentsListActivity activity = open(music, 1);
        RecyclerView list = activity.findViewById(R.id.momentsRecyclerView);
        server.state().moments.values().removeIf(m -> m.topicId != null && m.topicId == music.id);
        AppTestSupport.pullToRefresh(activity.refreshLayout);
        assertTrue(AppTestSupport.idleUntil(() -> !activity.initDone));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailedComesOnTheNextSwipe() throws Exception {
        State.Topic music = server.state().topics.values().iterator().next();
        for (int i = 0; i < 14; i++) {   // fifteen moments, ten a page
            AppTestSupport.call(server, "POST", "/api/moments/app/v1/publish", token,
                    "{\"content\":\"m" + i + "\",\"topicId\":" + music.id + "}");
        }
        RecyclerView list = open(music, 10).findViewById(R.id.momentsRecyclerView);
        AppTestSupport.offline(server, () -> AppTestSupport.scrollToEnd(list));
        AppTestSupport.scrollToEnd(list);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 15));
    }

    /** The topic's moments as its row opens them, once the first page's rows have arrived. */
    private MomentsListActivity open(State.Topic topic, int rows) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsListActivity.class)
                .putExtra("topicId", topic.id).putExtra("topicName", topic.name);
        MomentsListActivity activity = Robolectric.buildActivity(MomentsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.momentsRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == rows));
        return activity;
    }
}
