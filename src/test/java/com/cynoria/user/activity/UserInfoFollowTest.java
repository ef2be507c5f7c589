package com.cynoria.user.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;
import backend.State;

import com.cynoria.common.entity.User;
import com.cynoria.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.Gallery;
import testsupport.ServerTest;

/** Editing my profile, my follows and my fans. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFollowTest extends ServerTest {
    private void signIn(String mobile) throws Exception {
        AppTestSupport.signIn(server, mobile);
    }

    @Test
    public void editSignatureAndSave() throws Exception {
        signIn("13800000001");
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.user != null));
        activity.findViewById(R.id.ll_signature).performClick();
        DialogFragment dialog = AppTestSupport.dialog(activity, "CommonTipDialogFragment");
        ((EditText) dialog.requireView().findViewById(R.id.edit_text)).setText("singing every night");
        dialog.requireView().findViewById(R.id.dialog_sure).performClick();
        View save = activity.findViewById(R.id.tv_save_exchange);
        assertTrue(AppTestSupport.idleUntil(() -> save.getVisibility() == View.VISIBLE));
        save.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "singing every night".equals(server.state().user(10001).signature)));
    }

    @Test
    public void textDialogClosesWhenTheEditorIsRecreated() throws Exception {
        signIn("13800000001");
        ActivityController<EditUserInfoActivity> controller = Robolectric.buildActivity(EditUserInfoActivity.class).setup();
        assertTrue(AppTestSupport.idleUntil(() -> controller.get().user != null));
        controller.get().findViewById(R.id.ll_signature).performClick();
        AppTestSupport.dialog(controller.get(), "CommonTipDialogFragment");
        controller.recreate(); // rotated while the signature is being typed
        EditUserInfoActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.user != null
                && activity.getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment") == null));
        activity.findViewById(R.id.ll_signature).performClick();
        AppTestSupport.dialog(activity, "CommonTipDialogFragment");
    }

    /** The profile editor of 10001 once its profile is loaded, on a device whose gallery may be picked from. */
    private EditUserInfoActivity editProfileWithGallery() throws Exception {
        signIn("13800000001");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Gallery.installPicker(MediaStore.ACTION_PICK_IMAGES);
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.user != null));
        return activity;
    }

    @Test
    public void pickedAvatarIsStoredAndSaved() throws Exception {
        EditUserInfoActivity activity = editProfileWithGallery();
        for (String name : new String[]{"beach.jpg", "mountain.jpg"}) {
            byte[] image = name.getBytes();
            activity.findViewById(R.id.ll_choose_avatar).performClick();
            Gallery.pick(activity, Gallery.add(name, image));
            assertTrue(AppTestSupport.idleUntil(() -> activity.avatarUrl != null && !activity.avatarUrl.equals(server.state().user(10001).avatar)));
            User shown = activity.user;
            activity.findViewById(R.id.tv_save_exchange).performClick();
            // A save makes the screen load the profile again; the next pick waits for that reload.
            assertTrue(AppTestSupport.idleUntil(() -> activity.user != shown && activity.avatarUrl.equals(activity.user.getAvatar())));
            assertEquals(activity.avatarUrl, server.state().user(10001).avatar);
            assertArrayEquals(image, AppTestSupport.fetch(activity.avatarUrl));
        }
    }

    @Test
    public void expiredOrForeignUploadTokenIsRefused() throws Exception {
        EditUserInfoActivity activity = editProfileWithGallery();
        server.state().uploadTokenSeconds = -60;
        activity.findViewById(R.id.ll_choose_avatar).performClick();
        Gallery.pick(activity, Gallery.add("late.jpg", new byte[]{1, 2, 3}));
        assertTrue(AppTestSupport.idleUntil(() -> "上传失败: expired token".equals(AppTestSupport.toast())));
        // A storage whose keys did not sign the token (another server's) takes it for forged.
        server.state().uploadTokenSeconds = 3600;
        BackendServer other = BackendServer.start(0);
        SpUtils.put(RuntimeEnvironment.getApplication(), "localStorageURL", other.storage().url());
        activity.findViewById(R.id.ll_choose_avatar).performClick();
        Gallery.pick(activity, Gallery.add("elsewhere.jpg", new byte[]{4, 5, 6}));
        assertTrue(AppTestSupport.idleUntil(() -> "上传失败: bad token".equals(AppTestSupport.toast())));
        other.stop();
        assertNull(activity.avatarUrl);
    }

    @Test
    public void savedServerAddressTakesEffectAtOnce() throws Exception {
        String token = AppTestSupport.signIn(server, "13800000001");
        BackendServer other = BackendServer.start(0);
        other.state().tokens.put(token, 10001L);
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.user != null));
        activity.findViewById(R.id.update_local_server).performClick();
        DialogFragment dialog = AppTestSupport.dialog(activity, "CommonTipDialogFragment");
        ((EditText) dialog.requireView().findViewById(R.id.edit_text)).setText(other.url());
        dialog.requireView().findViewById(R.id.dialog_sure).performClick();
        AppTestSupport.answersOnMainThread();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment") == null));
        activity.findViewById(R.id.ll_signature).performClick();
        dialog = AppTestSupport.dialog(activity, "CommonTipDialogFragment");
        ((EditText) dialog.requireView().findViewById(R.id.edit_text)).setText("on the other server");
        dialog.requireView().findViewById(R.id.dialog_sure).performClick();
        activity.findViewById(R.id.tv_save_exchange).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "on the other server".equals(other.state().user(10001).signature)));
        other.stop();
    }

    @Test
    public void myFollowsOpensUserAndUnfollows() throws Exception {
        signIn("13800000004");
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        View row = AppTestSupport.firstRow(activity.recyclerView);
        // Luna does not follow him back: followed, not mutual.
        assertEquals(activity.getString(com.cynoria.common.R.string.followed), ((TextView) row.findViewById(R.id.tv_do_follow)).getText().toString());
        row.findViewById(R.id.iv_avatar).performClick();
        Intent home = AppTestSupport.nextStarted(activity);
        assertNotNull(home);
        assertEquals("com.cynoria.moments.action.USER_HOME_ACTION", home.getAction());
        assertEquals("10001", home.getStringExtra("userId"));
        row.findViewById(R.id.tv_do_follow).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().following.getOrDefault(10004L, Set.of()).contains(10001L)));
    }

    @Test
    public void aFollowPageThatFailedComesOnTheNextSwipe() throws Exception {
        for (int i = 10; i < 22; i++) {   // twelve new users; with Luna, thirteen follows, ten a page
            signIn("139000000" + i);
        }
        String token = AppTestSupport.signIn(server, "13800000004");
        for (State.Account a : server.state().users.values().stream().filter(u -> u.mobile.startsWith("139")).toArray(State.Account[]::new)) {
            AppTestSupport.call(server, "POST", "/api/user/follow/app/v1/follow", token, "{\"toUserId\":" + a.id + "}");
        }
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, activity.recyclerView, 10, 13);
    }

    @Test
    public void myFansFollowBack() throws Exception {
        signIn("13800000001");
        MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        AppTestSupport.firstRow(activity.recyclerView).findViewById(R.id.tv_do_follow).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().following.getOrDefault(10001L, Set.of()).contains(10004L)));
    }
}
