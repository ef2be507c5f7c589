/*
 * Opens a full-screen WebView that runs a payment authorization page, built from the PayParams
 * passed in the intent under "DATA_ZSPPAY". onCreate reads those params, configures the WebView
 * with JavaScript and DOM storage on but file access off, posts PayRunnable tasks, then loads the
 * auth URL carrying the package name and sdkInfo. When a callback is set in PayContextHolder, the
 * host activity gets a toast when the page opens and when it closes. onDestroy also calls
 * PayManager.release. With autoFinish set, the activity finishes as soon as it stops, and the back
 * key walks WebView history before leaving.
 */
package com.caldemex.zsppay_lib.common;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.MultiTypeHolder;

import com.cynoria.user.activity.MyGoldCoinsActivity;
import com.cynoria.user.activity.MyGoldCoinsPayCallback;
import com.caldemex.zsppay_lib.R;

import app.mapengine.MapEngineUtils;

import app.pay.PayHost;
import pay.PayManager;
import pay.PayParams;
import paytask.PayRunnable;

import app.webview.PayContextHolder;
import app.webview.WebViewHandler;

public class ZSP_StartPay_Ac extends Activity {
    public WebView webView;
    public ConstraintLayout container;
    public PayParams payData = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast chain assumes the host is a MultiTypeHolder wrapping a MyGoldCoinsPayCallback;
        // any other host type throws ClassCastException here.
        PayHost host = PayContextHolder.instance.callback;
        if (host != null) {
            MapEngineUtils.showToast((MyGoldCoinsActivity) ((MyGoldCoinsPayCallback) ((MultiTypeHolder) host).wrapped).listener.target, "页面打开");
        }
        // Without extras payData stays null, so no URL is loaded and onStop never auto-finishes.
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.payData = (PayParams) getIntent().getExtras().getSerializable("DATA_ZSPPAY");
        }
        // Feature 1 is FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN; Android requires
        // requestWindowFeature to run before setContentView, so this order must be kept.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.zsp_ac_startpay);
        this.webView = (WebView) findViewById(R.id.zsp_wv);
        this.container = (ConstraintLayout) findViewById(R.id.zsp_container);
        if (this.webView != null) {
            WebSettings webSet = this.webView.getSettings();
            webSet.setDefaultTextEncodingName("utf-8");
            webSet.setJavaScriptEnabled(true);
            webSet.setLoadsImagesAutomatically(true);
            webSet.setUseWideViewPort(true);
            webSet.setLoadWithOverviewMode(true);
            webSet.setTextZoom(100);
            webSet.setAllowFileAccessFromFileURLs(false);
            webSet.setAllowUniversalAccessFromFileURLs(false);
            // Blocks HTTP subresources on an HTTPS payment page.
            webSet.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webSet.setDisplayZoomControls(false);
            webSet.setSupportZoom(true);
            webSet.setBuiltInZoomControls(true);
            webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSet.setAppCachePath(getCacheDir().getAbsolutePath());
            webSet.setAppCacheEnabled(true);
            webSet.setDomStorageEnabled(true);
            webSet.setAllowContentAccess(true);
            webSet.setAllowFileAccess(false);
            webSet.setDatabaseEnabled(true);
            this.webView.setWebViewClient(new WebViewHandler(this, 0));
            this.webView.setWebChromeClient(new WebChromeClient());
        }
        if (this.payData != null) {
            runOnUiThread(new PayRunnable(this, 0));
            PayParams payParams = this.payData;
            // Delayed task only when auto-finish is on and the delay lies in (0, 300]
            if (payParams.autoFinish && ((long) 0) < payParams.delay && payParams.delay <= ((long) 300)) {
                // The delay is in milliseconds: a delay of 300 posts the task after 300 ms, while
                // 0 or 301 posts nothing.
                this.webView.postDelayed(new PayRunnable(this, 1), payParams.delay);
            }
            WebView webView2 = this.webView;
            // The host depends on the production flag (or the cashier setting), and appId is this
            // app's package name.
            StringBuilder url = new StringBuilder().append(PayManager.host(this, this.payData.production)).append("/trx/sd/nonenativeali/auth").append("?").append("appId").append("=").append(getPackageName());
            PayParams payParams2 = this.payData;
            // Uri.encode percent-escapes sdkInfo so that characters such as & or = in it cannot
            // split the query, giving
            // host/trx/sd/nonenativeali/auth?appId=<package>&sdkInfo=<encoded>.
            webView2.loadUrl(url.append("&").append("sdkInfo").append("=").append(Uri.encode(payParams2.sdkInfo)).toString());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PayHost host = PayContextHolder.instance.callback;
        if (host != null) {
            MapEngineUtils.showToast((MyGoldCoinsActivity) ((MyGoldCoinsPayCallback) ((MultiTypeHolder) host).wrapped).listener.target, "页面关闭");
        }
        // Runs on every destroy, including one triggered by auto-finish in onStop.
        PayManager.release();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Finishing on stop means that leaving the screen, for example by switching apps, ends the
        // activity rather than keeping it in the back stack.
        if (this.payData != null && this.payData.autoFinish) {
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; it is consumed only when the WebView has history to go back
        // to, otherwise the default handling closes the activity.
        if (keyCode != 4 || this.webView == null || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webView.goBack();
        return true;
    }
}
