package com.cynoria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.activity.MyMomentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** A moment's video played full screen from its row (tap pauses/resumes), and moment photos full screen. */
@RunWith(RobolectricTestRunner.class)
public class MomentMediaViewerTest extends SignedInScreenTest {
    private static final String VIDEO = "https://cdn.live-api.example/moment/dance.mp4";

    @Before
    public void setUp() throws Exception {
        String token = AppTestSupport.signIn(server, "13800000001");
        AppTestSupport.call(server, "POST", "/api/moments/app/v1/publish", token,
                "{\"content\":\"dance\",\"videoLink\":\"" + VIDEO + "\"}");
    }

    @Test
    public void videoRowOpensThePlayerAndATapPausesAndResumes() throws Exception {
        MyMomentActivity moments = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        RecyclerView list = moments.findViewById(com.cynoria.moments.R.id.momentsRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        AppTestSupport.row(list, 0).findViewById(com.cynoria.moments.R.id.rl_video_btn).performClick();
        Intent play = AppTestSupport.nextStarted(moments);
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(VIDEO, play.getStringExtra("videoUrl"));

        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        assertTrue(player.isPlaying);
        player.videoView.performClick();
        assertFalse(player.isPlaying);
        player.videoView.performClick();
        assertTrue(player.isPlaying);
    }

    @Test
    public void photoViewerPagesThePhotosFromTheTappedOne() {
        List<String> urls = new ArrayList<>(List.of("https://cdn.example/1.jpg", "https://cdn.example/2.jpg", "https://cdn.example/3.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewerActivity.class)
                .putStringArrayListExtra("imageUrls", new ArrayList<>(urls)).putExtra("position", 1);
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().get();
        assertEquals(3, viewer.binding.viewPager.getAdapter().getCount());
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
    }
}
