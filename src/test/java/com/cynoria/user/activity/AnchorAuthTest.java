package com.cynoria.user.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.EditText;

import backend.State;

import com.cynoria.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestSupport;
import testsupport.Gallery;
import testsupport.ServerTest;

/** Becoming an anchor: a photo, name and ID number, the agreement, a face check. */
@RunWith(RobolectricTestRunner.class)
public class AnchorAuthTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
    }

    @Test
    public void pickedPhotoNameAndIdAreSubmitted() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AnchorAuthActivity activity = Robolectric.buildActivity(AnchorAuthActivity.class).setup().get();
        // A second pick replaces the first photo.
        for (String name : new String[]{"stage.png", "studio.png"}) {
            String before = activity.thumb;
            activity.findViewById(R.id.cl_upload_avatar).performClick();
            Gallery.pick(activity, Gallery.add(name, name.getBytes()));
            assertTrue(AppTestSupport.idleUntil(() -> !activity.thumb.equals(before)));
            assertArrayEquals(name.getBytes(), AppTestSupport.fetch(activity.thumb));
        }
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(2, activity.step);
        ((EditText) activity.findViewById(R.id.edit_real_name)).setText("李小龙");
        ((EditText) activity.findViewById(R.id.edit_id_card_num)).setText("11010519491231002X");
        activity.findViewById(R.id.iv_agree).performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().certifies.isEmpty()));
        State.Certify applied = server.state().certifies.values().iterator().next();
        assertEquals("李小龙", applied.realName);
        assertEquals("11010519491231002X", applied.idCardNumber);
        assertArrayEquals("studio.png".getBytes(), AppTestSupport.fetch(applied.thumb));
    }
}
