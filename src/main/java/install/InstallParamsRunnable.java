package install;

import com.cynoria.lvapp.activity.SplashActivity;
import com.umeng.umlink.MobclickLink;

/**
 * Asks ULink once for the parameters the app was installed with; the answer goes to the splash
 * screen's link callback, which stores them and marks them fetched.
 */
public final class InstallParamsRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public InstallParamsRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MobclickLink.getInstallParams(activity, activity.deepLinkCallback);
    }
}
