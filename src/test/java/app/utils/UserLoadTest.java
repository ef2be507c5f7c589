package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.location3.UserCallback;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitClient;
import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Loading the signed-in user (kept as the stored copy) and another user by id. */
@RunWith(RobolectricTestRunner.class)
public class UserLoadTest extends SignedInScreenTest {
    private static final class Result implements UserCallback {
        User user;
        String error;

        @Override
        public void onSuccess(User user) {
            this.user = user;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }
    }

    @Test
    public void ownProfileRefreshesStoredCopyOtherUserDoesNot() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        server.state().user(10001).nickName = "Luna Star";
        Result mine = new Result();
        MiscUtils.requestDefaultInfo(screen, mine);
        assertTrue(AppTestSupport.idleUntil(() -> mine.user != null));
        assertEquals("Luna Star", mine.user.getNickName());
        assertEquals("Luna Star", SpUtils.getUser(screen).getNickName());

        Result other = new Result();
        MiscUtils.requestWithLongId(screen, 10004L, other, 0);
        assertTrue(AppTestSupport.idleUntil(() -> other.user != null));
        assertEquals("Leo", other.user.getNickName());
        assertEquals(10001L, (long) SpUtils.getUser(screen).getId());
    }

}
