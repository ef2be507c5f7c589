package looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import app.common.MultiTypeHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A looper thread from the factory runs the commands of its dispatcher on that thread, until it quits. */
@RunWith(RobolectricTestRunner.class)
public class LooperThreadFactoryTest {

    @Test
    public void dispatcherRunsCommandsOnLooperThread() throws Exception {
        LooperThreadFactory factory = new LooperThreadFactory();
        AtomicReference<LooperHolder> ready = new AtomicReference<>();
        CountDownLatch started = new CountDownLatch(1);
        LooperThread thread = factory.createThread("alocwork", 0, holder -> {
            ready.set(holder);
            started.countDown();
        });
        thread.start();
        assertTrue(started.await(5, TimeUnit.SECONDS));

        AtomicReference<String> seen = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        MultiTypeHandler dispatcher = factory.createDispatcher(ready.get(), (what, arg1, arg2, obj) -> {
            seen.set(Thread.currentThread().getName() + ":" + what + ":" + arg1 + ":" + obj);
            done.countDown();
        });
        Handler handler = (Handler) dispatcher.target;
        handler.sendMessage(handler.obtainMessage(7, 3, 0, "scan"));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("alocwork:7:3:scan", seen.get());

        ready.get().quitLooper();
        assertFalse(dispatcher.dispatcherAlive());
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}
