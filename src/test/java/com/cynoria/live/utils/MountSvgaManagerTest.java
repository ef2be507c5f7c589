package com.cynoria.live.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.kickout.SvgaVideoItem;

import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Mount/entrance SVGA animations: played by priority, a cached animation without a download. */
@RunWith(RobolectricTestRunner.class)
public class MountSvgaManagerTest {

    @Test
    public void highestPriorityPlaysFirstFromTheCache() {
        MountSvgaManager manager = MountSvgaManager.getInstance();
        manager.addTask("https://cdn.live-api.example/mount/low.svga", MountSvgaManager.SvgaPriority.LOW);
        manager.addTask("https://cdn.live-api.example/mount/vip.svga", MountSvgaManager.SvgaPriority.EMERGENCY);
        manager.addTask("https://cdn.live-api.example/mount/car.svga", MountSvgaManager.SvgaPriority.NORMAL);
        assertEquals("https://cdn.live-api.example/mount/vip.svga", manager.taskQueue.get(0).url);
        assertEquals("https://cdn.live-api.example/mount/car.svga", manager.taskQueue.get(1).url);
        assertEquals("https://cdn.live-api.example/mount/low.svga", manager.taskQueue.get(2).url);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SVGAImageView view = new SVGAImageView(host);
        manager.cache.put("https://cdn.live-api.example/mount/vip.svga", new SvgaVideoItem("vip.svga", new byte[0]));
        manager.initPlayerView(view);
        manager.playNext2();
        assertTrue(manager.isPlaying);
        assertEquals(2, manager.taskQueue.size());
        assertEquals("https://cdn.live-api.example/mount/car.svga", manager.taskQueue.peek().url);
    }
}
