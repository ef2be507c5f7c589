package app.splash;

import com.cynoria.lvapp.activity.SplashActivity;

import app.ui.dispatch.DispatchRunnable;

/**
 * Started on its own thread by the splash screen once an open-screen image exists (CardUseCallback
 * kind 21): kind 1 hands over to the ad screen on the UI thread (DispatchRunnable kind 1 starts
 * AdvActivity and finishes the splash).
 */
public final class SplashLoader implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashLoader(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DispatchRunnable(1, this));
    }
}
