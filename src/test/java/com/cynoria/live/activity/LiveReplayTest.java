package com.cynoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.cynoria.live.R;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVideoView;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** A finished live's replay, and the demo audience player. */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
    }

    @Test
    public void replayPlaysTheRecordedVideo() throws Exception {
        // The live list hands on the recordedUrl of a room that is not live (seeded anchor 10003).
        String url = server.state().rooms.values().stream().filter(r -> r.anchorId == 10003L).findFirst().get().recordedUrl;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoActivity.class).putExtra("recordedUrl", url);
        LiveVideoActivity activity = Robolectric.buildActivity(LiveVideoActivity.class, intent).setup().get();
        ShadowVideoView video = Shadows.shadowOf((VideoView) activity.findViewById(R.id.live_video_view));
        assertEquals(url, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        activity.findViewById(R.id.iv_close_room).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void demoPlayerJoinsAsAudience() {
        long[] entered = new long[1];
        TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).addListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                entered[0] = result;
            }
        });
        PlayLiveActivity activity = Robolectric.buildActivity(PlayLiveActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The video SDK lets it in with the app's SDK app id.
        assertTrue(entered[0] > 0);
    }
}
