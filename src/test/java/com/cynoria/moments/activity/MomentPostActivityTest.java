package com.cynoria.moments.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;

import com.cynoria.moments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import testsupport.AppTestSupport;
import testsupport.Gallery;
import testsupport.SignedInScreenTest;

/** Posting a moment: text with a topic picked on the topic screen, with picked images or a video, with a place. */
@RunWith(RobolectricTestRunner.class)
public class MomentPostActivityTest extends SignedInScreenTest {
    @Test
    public void textMomentWithTopicIsPublished() throws Exception {
        MomentPostActivity activity = Robolectric.buildActivity(MomentPostActivity.class).setup().get();
        State.Topic travel = server.state().topics.values().stream().skip(1).findFirst().get();
        // A second pick replaces the first on the label.
        TextView topic = activity.findViewById(R.id.tv_topic_name);
        for (State.Topic t : new State.Topic[]{server.state().topics.values().iterator().next(), travel}) {
            activity.findViewById(R.id.btn_select_topic).performClick();
            Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(MomentTopicSelectListActivity.class.getName(), pick.getComponent().getClassName());
            Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("topicId", t.id).putExtra("topicName", t.name));
            assertEquals(t.name, topic.getText().toString());
        }

        ((EditText) activity.findViewById(R.id.edit_moment_content)).setText("Off to the mountains");
        // The word count has a label of its own.
        assertEquals(travel.name, topic.getText().toString());
        assertEquals("20/1000", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        activity.findViewById(R.id.btn_post).performClick();
        assertTrue(AppTestSupport.idleUntil(activity::isFinishing));
        State.Moment posted = server.state().moments.values().stream()
                .filter(m -> "Off to the mountains".equals(m.content)).findFirst().get();
        assertEquals(10001, posted.userId);
        assertEquals(Long.valueOf(travel.id), posted.topicId);
    }

    @Test
    public void pickedImagesAreUploadedAndPublished() throws Exception {
        MomentPostActivity activity = Robolectric.buildActivity(MomentPostActivity.class).setup().get();
        activity.findViewById(R.id.btn_image).performClick();
        Gallery.pick(activity, Gallery.add("lake.jpg", "lake.jpg".getBytes()), Gallery.add("peak.jpg", "peak.jpg".getBytes()));
        ((EditText) activity.findViewById(R.id.edit_moment_content)).setText("Two views");
        activity.findViewById(R.id.btn_post).performClick();
        assertTrue(AppTestSupport.idleUntil(activity::isFinishing));
        State.Moment posted = server.state().moments.values().stream()
                .filter(m -> "Two views".equals(m.content)).findFirst().get();
        Set<String> stored = new HashSet<>();
        for (String url : posted.images) stored.add(new String(AppTestSupport.fetch(url)));
        assertEquals(Set.of("lake.jpg", "peak.jpg"), stored);
    }

    @Test
    public void pickedVideoIsUploadedWithItsCoverAndPlaysFromTheFeed() throws Exception {
        Map<String, byte[]> covers = new LinkedHashMap<>();
        for (String name : new String[]{"sea.mp4", "hill.mp4"}) {
            Thread.sleep(1000);   // a user opens the next post later: upload names carry the second a screen opens
            MomentPostActivity activity = Robolectric.buildActivity(MomentPostActivity.class).setup().get();
            pickVideo(activity, name);
            ((EditText) activity.findViewById(R.id.edit_moment_content)).setText(name);
            activity.findViewById(R.id.btn_post).performClick();
            assertTrue(AppTestSupport.idleUntil(activity::isFinishing));
            covers.put(name, Files.readAllBytes(activity.selectedFile.toPath()));
        }
        State.Moment posted = null;
        for (String name : covers.keySet()) {
            posted = server.state().moments.values().stream().filter(m -> name.equals(m.content)).findFirst().get();
            assertEquals(name, new String(AppTestSupport.fetch(posted.videoLink)));
            assertArrayEquals(covers.get(name), AppTestSupport.fetch(posted.videoThumb));
        }
        MyMomentActivity mine = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        AppTestSupport.firstRow(mine.findViewById(R.id.momentsRecyclerView)).findViewById(R.id.rl_video_btn).performClick();
        assertEquals(posted.videoLink, AppTestSupport.nextStarted(mine).getStringExtra("videoUrl"));
    }

    @Test
    public void removedVideoRefusesThePostUntilAnotherIsPicked() throws Exception {
        MomentPostActivity activity = Robolectric.buildActivity(MomentPostActivity.class).setup().get();
        pickVideo(activity, "blurred.mp4");
        activity.findViewById(R.id.iv_delete_video_btn).performClick();
        ((EditText) activity.findViewById(R.id.edit_moment_content)).setText("Second take");
        activity.findViewById(R.id.btn_post).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "Moments no video selected".equals(AppTestSupport.toast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the screen is the person's again

        pickVideo(activity, "sharp.mp4");
        activity.findViewById(R.id.btn_post).performClick();
        assertTrue(AppTestSupport.idleUntil(activity::isFinishing));
        State.Moment posted = server.state().moments.values().stream()
                .filter(m -> "Second take".equals(m.content)).findFirst().get();
        assertEquals("sharp.mp4", new String(AppTestSupport.fetch(posted.videoLink)));
    }

    @Test
    public void placeRowOpensThePickerAndThePickedPlaceIsPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MomentPostActivity activity = Robolectric.buildActivity(MomentPostActivity.class).setup().get();
        activity.findViewById(R.id.btn_select_location).performClick();
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(LocationPickerActivity.class, pick).setup();
        AppTestSupport.gpsFix(22.54, 114.06);
        boolean refused = false;
        for (int i = 0; i < 4 && !refused; i++) {   // the lookup runs on the app's geocode pool
            refused = AppTestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取位置失败"));
        }
        assertTrue(refused);

        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selectedLocation", "Harbour Park")
                .putExtra("selectedProvince", "Guangdong").putExtra("selectedCity", "Shenzhen")
                .putExtra("selectedAddress", "1 Harbour Rd").putExtra("selectedLongitude", 114.06).putExtra("selectedLatitude", 22.54));
        assertEquals("Harbour Park", ((TextView) activity.findViewById(R.id.tv_selected_location)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit_moment_content)).setText("At the harbour");
        activity.findViewById(R.id.btn_post).performClick();
        assertTrue(AppTestSupport.idleUntil(activity::isFinishing));
        State.Moment posted = server.state().moments.values().stream()
                .filter(m -> "At the harbour".equals(m.content)).findFirst().get();
        assertEquals("Guangdong Shenzhen 1 Harbour Rd 114.06 22.54",
                String.join(" ", posted.province, posted.city, posted.address, posted.lng, posted.lat));
    }

    /** Opens the video picker from the screen and answers it with a video of these bytes and a cover frame. */
    private static void pickVideo(MomentPostActivity activity, String name) throws Exception {
        activity.findViewById(R.id.btn_video).performClick();
        Uri video = Gallery.add(name, name.getBytes());
        ShadowMediaMetadataRetriever.addFrame(activity, video, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Gallery.pick(activity, video);
    }
}
