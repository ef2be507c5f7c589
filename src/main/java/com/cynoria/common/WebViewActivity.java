/*
 * Shows a web page in a WebView that is built in code and appended to the layout's existing
 * children. getViewBinding checks that the layout has a progress bar. getInitData reads the "url"
 * and "title" extras from the launching Intent, then sets up and loads the WebView.
 * onActivityResult closes the screen when either of two request codes comes back with RESULT_OK.
 */
package com.cynoria.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.action.ActionHandler;

import app.ui2.ProgressChromeClient;

import util.DensityUtil;

import app.webview.WebViewHandler;

public class WebViewActivity extends BaseActivity {
    /**
     * Assigned in getInitData, so it is null until that method has run.
     */
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final ViewBinding getViewBinding() {
        // Inflated with no parent, so it is not attached to any view here.
        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        int progressbarId = R.id.progressbar;
        // Fails fast, naming the missing id's resource, when the layout has no progress bar.
        if ((ProgressBar) ViewBindings.findChildViewById(view, progressbarId) == null) {
            String resourceName = view.getResources().getResourceName(progressbarId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout rootView = (LinearLayout) view;
        return new ActionHandler(24, rootView);
    }

    @Override
    public final void getInitData() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        // Both views come from the activity's content view; if either id is absent, findViewById
        // returns null and the later calls throw.
        LinearLayout rootView = (LinearLayout) findViewById(R.id.rootView);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        webView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // Leaves a 1dp gap above the page, converted to pixels for this screen's density.
        params.topMargin = DensityUtil.dp2px(this, 1.0F);
        webView.setLayoutParams(params);
        // Turns off overscroll effects at the page edges.
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rootView.addView(webView);
        webView.setWebViewClient(new WebViewHandler(this, 2));
        webView.setWebChromeClient(new ProgressChromeClient(this));

        WebSettings settings = webView.getSettings();
        // Every load skips the cache and goes to the network.
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置默认为utf-8
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        settings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);
        // Loaded last so the first page already uses every setting above.
        webView.loadUrl(url);
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        // Lets the content draw behind the system bars.
        EdgeToEdge.enable(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any other request code, leaves this screen open.
        if ((requestCode == 8001 || requestCode == 8002)
                && resultCode == RESULT_OK) {
            finish();
        }
    }
}
