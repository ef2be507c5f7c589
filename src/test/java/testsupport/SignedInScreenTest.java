package testsupport;

import backend.State;

import java.io.IOException;

import org.junit.Before;

/**
 * Base of the screen tests that run signed in as seeded user 10001 against the server stand-in.
 */
public abstract class SignedInScreenTest extends ServerTest {
    /** The signed-in user's token. */
    protected String token;

    @Before
    public final void startSignedIn() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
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
}
