package com.cynoria.lvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.http.HttpResponseCache;

import http.HttpManager;
import http.HttpManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the process start leaves set up: the manifest's Application, the HTTP cache and the shared OkHttp manager. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void processStartSetsUpHttpStack() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WlAppApplication);
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        assertNotNull(cache);
        assertEquals(128L * 1024 * 1024, cache.maxSize());
        HttpManager http = HttpManagerHolder.instance;
        assertEquals(60000, http.okHttpClient.readTimeoutMillis());
        assertEquals(60000, http.okHttpClient.connectTimeoutMillis());
        assertEquals(3, http.retryCount);
        assertNotNull(http.commonHeaders);
    }
}
