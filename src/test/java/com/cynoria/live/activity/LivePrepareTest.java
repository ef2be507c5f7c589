package com.cynoria.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.cynoria.live.databinding.ActivityPrepareLiveBinding;
import com.cynoria.live.databinding.DialogLiveModeBinding;
import com.cynoria.user.activity.AnchorAuthActivity;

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
import testsupport.ServerTest;

/** Preparing a broadcast (the beauty panel) and opening the room from the live-mode dialog. */
@RunWith(RobolectricTestRunner.class)
public class LivePrepareTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT);
        // The IM signature as the app keeps it after sign-in.
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig");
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

    private static Fragment beautyPanel(LivePrepareActivity activity) throws Exception {
        return activity.getSupportFragmentManager().findFragmentById(binding(activity).llFaceBeautyLayout.getChildAt(0).getId());
    }

    /** Taps the beauty panel's tab; its list once it shows at least two rows. */
    private static RecyclerView openTab(LivePrepareActivity activity, int tab, int listId) throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) beautyPanel(activity).requireView().findViewById(R.id.top_indicator_view)).getChildAt(0);
        ((ViewGroup) tabs.getChildAt(tab)).getChildAt(0).performClick();
        return tabList(activity, tab, listId);
    }

    private static RecyclerView tabList(LivePrepareActivity activity, int tab, int listId) throws Exception {
        Fragment panel = beautyPanel(activity);
        String tag = "android:switcher:" + panel.requireView().findViewById(R.id.fb_pager).getId() + ":" + tab;
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            Fragment page = panel.getChildFragmentManager().findFragmentByTag(tag);
            list[0] = page == null || page.getView() == null ? null : page.getView().findViewById(listId);
            return list[0] != null && list[0].getChildCount() >= 2;
        }));
        return list[0];
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Waits until the row shows its icon file (a bitmap, not the shape drawn while it loads). */
    private static boolean showsIcon(RecyclerView list, int row) throws Exception {
        ImageView icon = list.getChildAt(row).findViewById(R.id.iv_icon);
        return AppTestSupport.idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void beautyPanelListsTheBundledEffectsAndKeepsTheFilterPickUntilItsPageGoes() throws Exception {
        AppTestSupport.signIn(server, "13800000003");
        LivePrepareActivity activity = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        ActivityPrepareLiveBinding b = binding(activity);
        assertTrue(AppTestSupport.idleUntil(() -> b.tvBeautyBtn.hasOnClickListeners()));
        b.tvBeautyBtn.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Dark brown", title(openTab(activity, 4, R.id.rv_filter), 1));
        RecyclerView styles = openTab(activity, 5, R.id.rv_filter);
        assertEquals("Peach", title(styles, 1));
        assertTrue(showsIcon(styles, 1));
        assertEquals("thumbs_up", title(openTab(activity, 6, R.id.fbRecyclerView), 1));
        RecyclerView gifts = openTab(activity, 7, R.id.fbRecyclerView);
        assertEquals("火箭", title(gifts, 1));
        assertTrue(showsIcon(gifts, 1));

        RecyclerView filters = openTab(activity, 0, R.id.rv_filter);
        assertEquals("Rosy", title(filters, 1));
        assertTrue(showsIcon(filters, 1));
        filters.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences cache = activity.getSharedPreferences("fb_cache", 0);
        assertEquals(1, cache.getInt("EFFECT_FILTER_SELECT_POSITION", -1));
        assertEquals("rosy", cache.getString("EFFECT_FILTER_SELECT_NAME", null));
        assertEquals(View.VISIBLE, filters.getChildAt(1).findViewById(R.id.bg_maker).getVisibility());

        // A makeup part replaces the panel with that part's items; the filter page goes and resets its pick.
        openTab(activity, 3, R.id.rv_filter).getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lipsticks = beautyPanel(activity).requireView().findViewById(R.id.rv_makeup);
        assertTrue(AppTestSupport.idleUntil(() -> lipsticks.getChildCount() == 2));
        assertTrue(showsIcon(lipsticks, 1));
        assertEquals(0, cache.getInt("EFFECT_FILTER_SELECT_POSITION", -1));

        // Back on the beauty panel the filters come from the loaded config, the default row picked.
        beautyPanel(activity).requireView().findViewById(R.id.iv_back).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FBConfigTools.getInstance().getEffectFilterConfig());
        filters = tabList(activity, 0, R.id.rv_filter);
        assertEquals(View.VISIBLE, filters.getChildAt(0).findViewById(R.id.bg_maker).getVisibility());
        assertEquals(View.GONE, filters.getChildAt(1).findViewById(R.id.bg_maker).getVisibility());
    }

    @Test
    public void makeupPanelTabShowsItsTitle() throws Exception {
        AppTestSupport.signIn(server, "13800000003");
        LivePrepareActivity activity = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        ActivityPrepareLiveBinding b = binding(activity);
        assertTrue(AppTestSupport.idleUntil(() -> b.tvMakeupBtn.hasOnClickListeners()));
        b.tvMakeupBtn.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Fragment panel = activity.getSupportFragmentManager().findFragmentById(b.llFaceBeautyLayout.getId());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) panel.requireView().findViewById(R.id.top_indicator_view)).getChildAt(0);
        assertEquals(1, tabs.getChildCount());
        TextView tab = (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.beauty_light_makeup), tab.getText().toString());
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
    public void deniedLocationLeavesTheLocationSwitchToTryAgain() throws Exception {
        AppTestSupport.signIn(server, "13800000003");
        LivePrepareActivity activity = Robolectric.buildActivity(LivePrepareActivity.class).setup().get();
        ActivityPrepareLiveBinding b = binding(activity);
        assertTrue(AppTestSupport.idleUntil(() -> b.startLiveBtn.hasOnClickListeners()));
        b.llLocationSwitch.performClick();
        // The switch waits while the location grants are asked for; the user denies them.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.llLocationSwitch.isEnabled());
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
