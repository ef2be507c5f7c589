package com.cynoria.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.BackPressHandler;

import app.login.ui.ActivityResultCallback2;
import app.network.api.AgreementApi;
import app.webview.WebViewHandler;

/**
 * Shows an agreement or help text in a WebView, titled by the "title" extra. The text is either
 * given directly as HTML in "htmlVal" (FAQ answers) or fetched by its agreement key in "url"
 * (USER_SERVICE_AGREEMENT_SETTING, RECHARGE_AGREEMENT_SETTING, INVITER_RULE_SETTING, ...)
 * through AgreementApi.getAgreement; ActivityResultCallback2 (kind 9) loads the answer. The
 * WebView shows once its page has finished (WebViewHandler mode 1); back walks its history first.
 */
public class AgreementActivity extends BaseActivity {

    public Binding binding;
    public final BackPressHandler backCallback = new BackPressHandler(this, 4);

    @Override
    public ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_agreement, null, false);
        int id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(view, id);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new Binding((LinearLayout) view, webView);
        return binding;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getIntent().getStringExtra("title"));
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public void getInitData() {
        WebView webView = (WebView) binding.webView;
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        String html = getIntent().getStringExtra("htmlVal");
        if (!TextUtils.isEmpty(html)) {
            webView.setWebViewClient(new WebViewHandler(this, 1));
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            return;
        }
        String key = getIntent().getStringExtra("url");
        ApiManager.getApiService(this, AgreementApi.class).getAgreement(key)
                .enqueue(new ActivityResultCallback2(this, this, 9));
    }

    /**
     * Views of activity_agreement: the root and the WebView.
     */
    public static final class Binding implements ViewBinding {
        public final LinearLayout rootView;
        public final View webView;

        public Binding(LinearLayout rootView, View webView) {
            this.rootView = rootView;
            this.webView = webView;
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }
}
