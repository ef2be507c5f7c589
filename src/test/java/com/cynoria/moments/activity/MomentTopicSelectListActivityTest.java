package com.cynoria.moments.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.moments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** Picking the topic of a new post. */
@RunWith(RobolectricTestRunner.class)
public class MomentTopicSelectListActivityTest extends SignedInScreenTest {
    @Test
    public void pickedTopicIsHandedBack() throws Exception {
        MomentTopicSelectListActivity activity = Robolectric.buildActivity(MomentTopicSelectListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getChildCount() == 3));
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_complete_btn).performClick();
        State.Topic travel = server.state().topics.values().stream().skip(1).findFirst().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(travel.id, shadow.getResultIntent().getLongExtra("topicId", 0));
        assertEquals("Travel", shadow.getResultIntent().getStringExtra("topicName"));
    }
}
