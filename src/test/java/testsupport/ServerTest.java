package testsupport;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that run against the server stand-in: started on a free port with the app
 * pointed at it before each test, stopped after it.
 */
public abstract class ServerTest {
    protected BackendServer server;

    @Before
    public final void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public final void stopServer() throws InterruptedException {
        AppTestSupport.finishRequests();
        server.stop();
        AppTestSupport.finishRequests();
    }
}
