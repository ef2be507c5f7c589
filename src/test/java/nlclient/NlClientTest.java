package nlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.context.ContextUtils;
import appcontext.AppContextHolder;
import listener.LocationListenerBase;
import location.ExtLocation;
import looper.LooperHolder;
import looper.LooperThreadFactory;
import prefs.LoginRedirector;
import testsupport.AppTestSupport;
import threads.WorkerThread;

/** The network location client answers each listener on the listener's own looper. */
@RunWith(RobolectricTestRunner.class)
public class NlClientTest {
    private LooperThreadFactory savedFactory;
    private NlClient client;
    private final List<ExtLocation> answers = new ArrayList<>();
    private final LocationListenerBase listener = new LocationListenerBase(1) {
        @Override
        public void onLocation(ExtLocation location) {
            answers.add(location);
        }
    };

    @Before
    public void setUp() {
        savedFactory = ContextUtils.cache;
        ContextUtils.cache = new LooperThreadFactory();
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        client = new NlClient(null);
        client.init();
    }

    @After
    public void tearDown() {
        ((WorkerThread) client.fetcher.handler.target).quit();
        ContextUtils.cache = savedFactory;
        LoginRedirector.saveString(NlClient.SERVICE_URL, "");
    }

    @Test
    public void recentFixIsAnsweredOnTheListenersLooper() {
        ExtLocation fix = new ExtLocation();
        fix.d = System.currentTimeMillis();
        client.lastLocation = fix;
        listener.fromCache = true;

        client.requestUpdates(listener, false, new LooperHolder(Looper.getMainLooper()));
        assertTrue(answers.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertSame(fix, answers.get(0));
    }

    @Test
    public void listenerRemovedBeforeTheServiceAnswersIsNotTold() throws Exception {
        // The service answers only once the listener is gone, with no fix.
        CountDownLatch removed = new CountDownLatch(1);
        HttpServer service = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        service.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            try {
                removed.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        service.start();
        try {
            LoginRedirector.saveString(NlClient.SERVICE_URL, "http://127.0.0.1:" + service.getAddress().getPort() + "/");
            client.requestUpdates(listener, false, new LooperHolder(Looper.getMainLooper()));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, client.sent.size());

            client.removeUpdates(listener);
            removed.countDown();
            assertTrue(AppTestSupport.idleUntil(client.sent::isEmpty));
            // The client's thread has finished with the answer; whatever it posted has run.
            Shadows.shadowOf(((Handler) client.fetcher.handler.value).getLooper()).idle();
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            assertTrue(answers.isEmpty());
        } finally {
            service.stop(0);
        }
    }
}
