package com.cynoria.live.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.live.dialog.ChooseLiveCoverDialog;
import app.live.dialog.LiveModeDialog;

import backend.State;

import com.cynoria.live.R;
import com.cynoria.live.dto.StartLiveDTO;
import com.cynoria.user.activity.AnchorCenterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** Picking the live cover from the uploaded covers on the prepare screen and opening the room with it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLiveCoverTest extends ServerTest {
    @Test
    public void uploadedCoverOpensTheRoom() throws Exception {
        AppTestSupport.signIn(server, "13800000003");
        List<State.Cover> covers = AnchorCenterTest.addCovers(server, 10003, "dawn.jpg", "dusk.jpg");
        for (State.Cover c : covers) c.auditState = 1;
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE",
                "android.permission.BLUETOOTH_CONNECT");
        LivePrepareActivity activity = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        // The cover buttons are bound once the live parameters have come back.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.iv_live_cover).hasOnClickListeners());
        activity.findViewById(R.id.iv_live_cover).performClick();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ChooseLiveCoverDialogFragment") != null);
        ChooseLiveCoverDialog dialog = (ChooseLiveCoverDialog) activity.getSupportFragmentManager().findFragmentByTag("ChooseLiveCoverDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> dialog.coverAdapter.getItemCount() == 2));
        RecyclerView list = dialog.requireView().findViewById(R.id.rvLiveCoverImg);
        list.scrollToPosition(1);
        AppTestSupport.row(list, 1).findViewById(R.id.iv_live_cover).performClick();
        Field dto = LivePrepareActivity.class.getDeclaredField("startLiveDTO");
        dto.setAccessible(true);
        assertTrue(AppTestSupport.idleUntil(() -> {
            try {
                return covers.get(1).image.equals(((StartLiveDTO) dto.get(activity)).getThumb());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        ((EditText) activity.findViewById(R.id.live_title)).setText("Dusk session");
        activity.findViewById(R.id.start_live_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((LiveModeDialog) activity.getSupportFragmentManager().findFragmentByTag("liveModeDialog")).binding.btnPhoneLive.performClick();
        State.Room[] room = new State.Room[1];
        assertTrue(AppTestSupport.idleUntil(() -> (room[0] = server.state().rooms.values().stream()
                .filter(r -> r.anchorId == 10003 && r.liveState == 1 && covers.get(1).image.equals(r.thumb)).findFirst().orElse(null)) != null));
        assertArrayEquals("dusk.jpg".getBytes(), AppTestSupport.fetch(room[0].thumb));
    }
}
