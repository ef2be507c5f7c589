package testsupport;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;

import com.cynoria.common.network.RetrofitClient;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the screen tests that run signed in as seeded user 10001 against the server stand-in,
 * with what a device does that the JVM under Robolectric does not.
 */
public abstract class SignedInScreenTest {
    protected BackendServer server;

    @Before
    public final void startSignedIn() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn(server, "13800000001");
    }

    @After
    public final void stopServer() {
        server.stop();
    }

    /** The seeded moment of a user (10001 and 10002 have one each). */
    protected State.Moment momentOf(long userId) {
        return server.state().moments.values().stream().filter(m -> m.userId == userId).findFirst().get();
    }

    /** One call to the server as the seeded user with this mobile; the app stays signed in as 10001. */
    protected void callAs(String mobile, String path, String body) throws IOException {
        AppTestSupport.call(server, "POST", path, AppTestSupport.signIn(server, mobile), body);
        AppTestSupport.signIn(server, "13800000001");
    }


    /** The list's row at position, laid out at a phone's size (pages above a list may leave it no height here). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
