package com.cynoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;
import backend.State;

import com.cynoria.live.databinding.ActivityPrepareLiveBinding;
import com.cynoria.live.databinding.DialogLiveModeBinding;
import com.cynoria.user.activity.AnchorAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import app.live.dialog.LiveModeDialog;
import prefs.SpUtils;
import testsupport.AppTestSupport;

/** Preparing a broadcast and opening the room from the live-mode dialog. */
@RunWith(RobolectricTestRunner.class)
public class LivePrepareTest {
    private BackendServer server;


    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT);
        // The IM signature as the app keeps it after sign-in.
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private State.Room room(long anchorId) {
        return server.state().rooms.values().stream().filter(r -> r.anchorId == anchorId).findFirst().orElse(null);
    }

    private static ActivityPrepareLiveBinding binding(LivePrepareActivity activity) throws Exception {
        Field f = LivePrepareActivity.class.getDeclaredField("mBinding");
        f.setAccessible(true);
        return (ActivityPrepareLiveBinding) f.get(activity);
    }

    /** Opens the prepare screen, waits for the preview set-up, types a title and picks a mode. */
    private LivePrepareActivity chooseMode(int mode) throws Exception {
        LivePrepareActivity activity = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        ActivityPrepareLiveBinding b = binding(activity);
        assertTrue(AppTestSupport.idleUntil(() -> b.startLiveBtn.hasOnClickListeners()));
        b.liveTitle.setText("My evening show");
        b.startLiveBtn.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LiveModeDialog dialog = (LiveModeDialog) activity.getSupportFragmentManager().findFragmentByTag("liveModeDialog");
        assertNotNull(dialog);
        DialogLiveModeBinding d = dialog.binding;
        (mode == 2 ? d.btnObsLive : mode == 3 ? d.btnVoiceHall : d.btnPhoneLive).performClick();
        return activity;
    }

    @Test
    public void phoneModeOpensTheRoomAndStartsTheAnchorScreen() throws Exception {
        AppTestSupport.signIn(server, "13800000003");
        LivePrepareActivity activity = chooseMode(1);
        Intent next = AppTestSupport.nextStarted(activity);
        assertNotNull(next);
        assertEquals(LiveAnchorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("openType", 0));
        assertEquals(1, room(10003L).liveState);
        assertEquals("My evening show", room(10003L).title);
    }

    @Test
    public void obsModeHandsOnStreamDomainAndKey() throws Exception {
        AppTestSupport.signIn(server, "13800000003");
        Intent next = AppTestSupport.nextStarted(chooseMode(2));
        assertNotNull(next);
        assertEquals(2, next.getIntExtra("openType", 0));
        assertNotNull(next.getStringExtra("obsDomain"));
        assertTrue(next.getStringExtra("streamKey").startsWith(room(10003L).roomNo));
    }

    @Test
    public void userWhoIsNoAnchorIsSentToAnchorAuth() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
        Intent next = AppTestSupport.nextStarted(chooseMode(1));
        assertNotNull(next);
        assertEquals(AnchorAuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void voiceHallOpensTheVoiceRoomPlaceholder() throws Exception {
        AppTestSupport.signIn(server, "13800000003");
        Intent next = AppTestSupport.nextStarted(chooseMode(3));
        assertNotNull(next);
        assertEquals(VoiceChatRoomAnchorActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(VoiceChatRoomAnchorActivity.class, next).setup();
    }
}
