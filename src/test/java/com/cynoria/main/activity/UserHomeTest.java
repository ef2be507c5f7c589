package com.cynoria.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.main.R;
import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Another user's home page opened by the app's implicit action: profile, follow, own page without bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest extends SignedInScreenTest {
    private static Intent userHome(String userId) {
        Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION").putExtra("userId", userId);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return intent;
    }

    @Test
    public void showsOtherUserAndFollows() throws Exception {
        Intent intent = userHome("10003");
        assertEquals(UserHomeActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        TextView nick = home.findViewById(R.id.tv_nick_name);
        assertTrue(AppTestSupport.idleUntil(() -> "Mia".equals(nick.getText().toString())));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_bottom).getVisibility());
        home.findViewById(R.id.ll_follow_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().following.getOrDefault(10001L, java.util.Set.of()).contains(10003L)));
    }

    @Test
    public void unfollowAsksFirstThenSends() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, userHome("10001")).setup().get();
        TextView nick = home.findViewById(R.id.tv_nick_name);
        assertTrue(AppTestSupport.idleUntil(() -> "Luna".equals(nick.getText().toString())));
        // "Think again" keeps the follow; confirming cancels it.
        home.findViewById(R.id.ll_follow_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.cynoria.common.R.id.btn_cancel).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.state().following.get(10004L).contains(10001L));
        home.findViewById(R.id.ll_follow_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.cynoria.common.R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().following.get(10004L).contains(10001L)));
    }

    @Test
    public void ownPageHidesBottomBar() {
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, userHome("10001")).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.ll_bottom).getVisibility());
    }

}
