package com.cynoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.live.dialog.ChooseLiveCoverDialog;

import backend.BackendServer;
import backend.State;

import com.cynoria.live.R;
import com.cynoria.live.dto.StartLiveDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import testsupport.AppTestSupport;

/** Picking the live cover from the uploaded covers on the prepare screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLiveCoverTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void approvedCoverBecomesTheLiveCover() throws Exception {
        String token = AppTestSupport.signIn(server, "13800000002");
        AppTestSupport.call(server, "POST", "/api/anchor/cover/app/v1/add", token, "{\"image\":\"https://cdn.live-api.example/cover/a.jpg\"}");
        for (State.Cover c : server.state().covers.values()) c.auditState = 1;
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE",
                "android.permission.BLUETOOTH_CONNECT");
        LivePrepareActivity activity = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        // The cover buttons are bound once the live parameters have come back.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.iv_live_cover).hasOnClickListeners());
        activity.findViewById(R.id.iv_live_cover).performClick();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ChooseLiveCoverDialogFragment") != null);
        ChooseLiveCoverDialog dialog = (ChooseLiveCoverDialog) activity.getSupportFragmentManager().findFragmentByTag("ChooseLiveCoverDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> dialog.coverAdapter.getItemCount() == 1));
        RecyclerView list = dialog.requireView().findViewById(R.id.rvLiveCoverImg);
        app.live.dialog.LiveDialogTestSupport.row(list, 0).findViewById(R.id.iv_live_cover).performClick();
        Field dto = LivePrepareActivity.class.getDeclaredField("startLiveDTO");
        dto.setAccessible(true);
        assertTrue(AppTestSupport.idleUntil(() -> {
            try {
                return "https://cdn.live-api.example/cover/a.jpg".equals(((StartLiveDTO) dto.get(activity)).getThumb());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
    }
}
