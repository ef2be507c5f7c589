package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;

import com.cynoria.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import testsupport.AppTestSupport;

/** Editing my profile, my follows and my fans. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFollowTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn(String mobile) throws Exception {
        AppTestSupport.signIn(server, mobile);
    }

    @Test
    public void editSignatureAndSave() throws Exception {
        signIn("13800000001");
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.user != null));
        activity.findViewById(R.id.ll_signature).performClick();
        DialogFragment dialog = ShopFlowTest.dialog(activity, "CommonTipDialogFragment");
        ((EditText) dialog.requireView().findViewById(R.id.edit_text)).setText("singing every night");
        dialog.requireView().findViewById(R.id.dialog_sure).performClick();
        View save = activity.findViewById(R.id.tv_save_exchange);
        assertTrue(AppTestSupport.idleUntil(() -> save.getVisibility() == View.VISIBLE));
        save.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "singing every night".equals(server.state().user(10001).signature)));
    }

    @Test
    public void myFollowsOpensUserAndUnfollows() throws Exception {
        signIn("13800000004");
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        View row = ShopFlowTest.firstRow(activity.recyclerView);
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
    public void myFansFollowBack() throws Exception {
        signIn("13800000001");
        MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        ShopFlowTest.firstRow(activity.recyclerView).findViewById(R.id.tv_do_follow).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().following.getOrDefault(10001L, Set.of()).contains(10004L)));
    }
}
