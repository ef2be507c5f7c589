package com.cynoria.common;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.cynoria.common.databinding.ActivityAgreementBinding;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.BackPressHandler;

import app.login.ui.RequestResultCallback;
import app.network.api.AgreementApi;
import app.webview.WebViewHandler;

/**
 * Shows an agreement page. The intent carries "title" and either "htmlVal", the page itself, or
 * "url", the agreement's key (USER_SERVICE_AGREEMENT_SETTING, PRIVACY_AGREEMENT_SETTING, ...),
 * whose text is fetched from the server. Back goes back inside the page first.
 */
public class AgreementActivity extends BaseActivity {
    public ActivityAgreementBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 4));
    }

    @Override
    public void getInitData() {
        setTitle(getIntent().getStringExtra("title"));
        String html = getIntent().getStringExtra("htmlVal");
        if (html != null) {
            binding.webView.setWebViewClient(new WebViewHandler(this, 1));
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            return;
        }
        String key = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(key)) {
            ApiManager.getApiService(this, AgreementApi.class).getAgreement(key)
                    .enqueue(new RequestResultCallback(this, this, 9));
        }
    }
}
