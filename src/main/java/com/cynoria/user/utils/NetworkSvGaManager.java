/*
 * Queues SVGA animations for a single player view and plays them one after another. The single
 * instance is created with double-checked locking. initPlayerView must be called first, because it
 * stores the view weakly and installs the finish callback. Each finished animation removes the
 * head of pendingQueue and calls playNext3. When the manager is registered as a lifecycle
 * observer, release runs on ON_DESTROY, clears the queue and cache, stops the view and drops the
 * reference.
 */
package com.cynoria.user.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import app.common2.AppHelper;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.WeakHashMap;

/**
 * SVGA 动画播放队列管理，页面销毁时释放播放视图和队列
 */
public class NetworkSvGaManager implements LifecycleObserver {
    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed.
     */
    public static volatile NetworkSvGaManager instance;
    /**
     * The weak reference keeps the view from holding its destroyed page in memory, so a null from
     * get() has to be handled.
     */
    public WeakReference<SVGAImageView> playerViewRef;
    public final LinkedList<Object> pendingQueue = new LinkedList<>();
    /**
     * release and playNext3 lock on this object, so clearing the queue cannot overlap with reading
     * its head.
     */
    public final Object lock = new Object();
    public final WeakHashMap<Object, Object> viewCache = new WeakHashMap<>();

    public static NetworkSvGaManager getInstance() {
        if (instance == null) {
            synchronized (NetworkSvGaManager.class) {
                if (instance == null) {
                    instance = new NetworkSvGaManager();
                }
            }
        }
        return instance;
    }

    public final void initPlayerView(SVGAImageView imageView) {
        AppHelper.logInfo("initPlayerView: imageView=" + imageView);
        playerViewRef = new WeakReference<>(imageView);
        imageView.setCallback(new SVGACallback() {

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                AppHelper.logInfo("onFinished" + this);
                // The finished animation is the head of the queue, so it is removed before the
                // next one is looked up.
                Object finished = pendingQueue.poll();
                AppHelper.logInfo("get task from queue 2: " + finished);
                playNext3();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        synchronized (lock) {
            pendingQueue.clear();
            viewCache.clear();
            if (playerViewRef != null) {
                SVGAImageView imageView = playerViewRef.get();
                if (imageView != null) {
                    imageView.stopAnimation();
                    // Clearing the video item after stopping releases the loaded animation data
                    // held by the view.
                    imageView.setVideoItem(null);
                }
                playerViewRef.clear();
            }
        }
    }

    public final void playNext3() {
        AppHelper.logInfo("playNext() -- " + playerViewRef.get());
        SVGAImageView imageView = playerViewRef != null ? playerViewRef.get() : null;
        // Playback is skipped when the view has been collected or detached, and the queue is left
        // untouched.
        if (imageView == null || imageView.getContext() == null) {
            AppHelper.logWarn("PlayerView or Context is null");
            return;
        }
        synchronized (lock) {
            if (!pendingQueue.isEmpty()) {
                Object task = pendingQueue.peek();
                if (task == null) {
                    throw new NullPointerException();
                }
                // queued entries can never be cast to a playable task
                throw new ClassCastException();
            }
        }
    }
}
