package app.upload;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import timer.Scheduler;

/** A data tunnel's upload timer follows the network. */
@RunWith(RobolectricTestRunner.class)
public class DataTunnelTest {

    @Test
    public void uploadsResumeWhenTheNetworkComesBack() {
        AtomicInteger uploads = new AtomicInteger();
        DataTunnel tunnel = new DataTunnel();
        tunnel.timer = new Scheduler();
        tunnel.timer.task = uploads::incrementAndGet;
        tunnel.timer.start(1000L);

        tunnel.onNetworkChanged(-1);
        tunnel.onNetworkChanged(1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        assertEquals(1, uploads.get());
    }
}
