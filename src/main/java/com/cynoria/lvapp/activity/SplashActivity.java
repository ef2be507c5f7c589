/*
 * Runs the launch screen. On first launch it shows a privacy dialog and returns early. Otherwise
 * it starts the monitoring and analytics SDKs, requests the open-screen data and handles any
 * launch deep link. The first-launch tests in onCreateNew and onNewIntent both read is_first_login
 * from app_prefs, defaulting to true. Links from the launch intent and from later intents go to
 * MobclickLink with the one shared deepLinkCallback, and install parameters are fetched after a
 * delay unless a stored flag says they were already fetched.
 */
package com.cynoria.lvapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.content.Context;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;

import app.network.api.AppApi;

import binding.SplashBinding;

import app.bridge.CallbackHub;

import com.aliyun.emas.apm.Apm;
import com.aliyun.emas.apm.ApmOptions;
import com.aliyun.emas.apm.crash.ApmCrashAnalysisComponent;
import com.aliyun.emas.apm.mem.monitor.ApmMemMonitorComponent;
import com.aliyun.emas.apm.performance.ApmPerformanceComponent;
import com.aliyun.emas.apm.remote.log.ApmRemoteLogComponent;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.lvapp.R$layout;
import com.cynoria.lvapp.WlAppApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umlink.MobclickLink;

import install.InstallParamsRunnable;

import app.map.DeviceVerifier;

import app.mapengine.MapEngineUtils;

import app.media.CardUseCallback;

import app.monitor.init.NetworkMonitorInitializer;

import core.MonitorType;

import plugin.ModuleConfig;
import plugin.Monitor;

import privacy.PrivacyDialogFragment;

public class SplashActivity extends BaseActivity {
    public static final int ZERO = 0;
    /**
     * One callback instance serves both launch-intent and new-intent deep links.
     */
    public final CallbackHub deepLinkCallback = new CallbackHub(10, this);
    /**
     * onCreateNew sets this to this activity, and handleLaunchLink reads preferences through it,
     * so that method must run after the assignment.
     */
    public SplashActivity activity;
    public String pendingUrl;

    @Override
    public final ViewBinding getViewBinding() {
        View viewInflate = getLayoutInflater().inflate(R$layout.activity_splash, null, false);
        if (viewInflate == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) viewInflate;
        SplashBinding binding = new SplashBinding();
        binding.root = linearLayout;
        return binding;
    }

    @Override
    public final void getInitData() {
    }

    @Override
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);
        this.activity = this;
        // is_first_login defaults to true, so a fresh install with nothing stored shows the
        // privacy dialog.
        if (((WlAppApplication) getApplication()).getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("is_first_login", true)) {
            PrivacyDialogFragment privacyDialogFragment = new PrivacyDialogFragment();
            privacyDialogFragment.show(getSupportFragmentManager(), "PrivacyHintDialog");
            // The listener is set right after show(); show only commits a fragment transaction, so
            // the listener is in place before the dialog is displayed.
            privacyDialogFragment.listener = new DeviceVerifier(9, this);
            // Returning here skips initSdks, requestAppConfig and handleLaunchLink while the
            // dialog is pending.
            return;
        }
        // SDKs start before the config request and link handling, so UMConfigure.init has already
        // run when MobclickLink handles a launch link.
        initSdks();
        requestAppConfig();
        handleLaunchLink();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.getData();
        Uri data = intent.getData();
        // Links that arrive while is_first_login is true or missing are dropped rather than held.
        if (data != null && !((WlAppApplication) getApplication()).getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("is_first_login", true)) {
            MobclickLink.handleUMLinkURI(this, data, this.deepLinkCallback);
        }
    }

    public final void handleLaunchLink() {
        Uri data = getIntent().getData();
        if (data != null) {
            MobclickLink.handleUMLinkURI(this, data, this.deepLinkCallback);
        }
        // Install parameters are fetched only once, after a short delay
        if (!this.activity.getSharedPreferences("MY_PREFERENCE", Context.MODE_PRIVATE).getBoolean("key_Has_Get_InstallParams", false)) {
            // This code reads the flag but never writes it. Handler() binds to the calling
            // thread's looper, so this needs a thread that has one, such as the main thread, and
            // the runnable gets this activity 2000 ms later.
            new Handler().postDelayed(new InstallParamsRunnable(this, 0), 2000L);
        }
    }

    public final void initSdks() {
        WlAppApplication application = (WlAppApplication) getApplication();
        // Apm.preStart takes the options with four components (crash analysis, memory monitor,
        // remote log and performance), and only then does Apm.start launch them.
        Apm.preStart(new ApmOptions.Builder().setApplication(application).setAppKey("YOUR_APM_APP_KEY")
                .setAppSecret("YOUR_APM_APP_SECRET")
                .setAppRsaSecret("YOUR_APM_RSA_SECRET")
                .addComponent(ApmCrashAnalysisComponent.class).addComponent(ApmMemMonitorComponent.class)
                .addComponent(ApmRemoteLogComponent.class).addComponent(ApmPerformanceComponent.class).build());
        Apm.start();
        // The monitoring components (TLog, crash reporter, UT, Olympic, AppMonitor, Watch and the
        // network monitor) start with APM's console keys, one instance of each MonitorType.
        ModuleConfig moduleConfig = new ModuleConfig();
        moduleConfig.application = application;
        moduleConfig.context = application;
        moduleConfig.appId = "YOUR_APM_APP_ID";
        moduleConfig.appKey = "YOUR_APM_APP_KEY";
        moduleConfig.appSecret = "YOUR_APM_APP_SECRET";
        moduleConfig.appVersion = "1.0.23";
        moduleConfig.channel = "Umeng";
        for (MonitorType type : MonitorType.values()) {
            Monitor monitor = MapEngineUtils.Companion.createTracker(type);
            // Only the network monitor gets an extra API key, and it is set before start.
            if (monitor instanceof NetworkMonitorInitializer) {
                ((NetworkMonitorInitializer) monitor).apiKey = "YOUR_NETWORK_MONITOR_API_KEY";
            }
            // Every tracker starts with the same moduleConfig instance.
            monitor.start(moduleConfig);
        }
        // preInit runs before init, both with the same app key and the channel "Umeng".
        UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", "Umeng");
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "Umeng", 1, null);
        UMConfigure.setProcessEvent(true);
    }

    public final void requestAppConfig() {
        // This sends the same getOpenScreen request AdvActivity makes, but passes the result to
        // CardUseCallback, which gets this activity as both of its first two arguments.
        ApiManager.getApiService(this, AppApi.class).getOpenScreen().enqueue(new CardUseCallback(this, this, 21));
    }
}
