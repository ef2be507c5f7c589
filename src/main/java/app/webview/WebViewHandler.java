package app.webview;

import app.bridge.MultiTypeHolder;
import app.pay.PayHost;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynoria.common.AgreementActivity;
import com.cynoria.common.R$string;
import com.cynoria.common.WebViewActivity;
import com.caldemex.zsppay_lib.common.ZSP_StartPay_Ac;
import toast.ToastUtils;

public final class WebViewHandler extends WebViewClient {

    /**
     * Chooses the branch in every callback; the activity must be the type that mode casts to, or a
     * ClassCastException follows.
     */
    public final int mode;
    public final Activity activity;

    public WebViewHandler(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch(mode) {
            case 1: {
                // Mode 1 makes the agreement WebView visible only after a page has finished
                // loading.
                super.onPageFinished(view, url);
                ((AgreementActivity)activity).binding.webView.setVisibility(View.VISIBLE);
            }
            break;
            // Mode 2 uses the loaded page's title as the activity title and skips the superclass
            // call.
            case 2: {
                ((WebViewActivity)activity).setTitle(view.getTitle());
            }
            break;
            default: {
                super.onPageFinished(view, url);
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every mode reaches the default WebViewClient handling, which cancels the load on an SSL
        // error.
        switch (mode) {
            case 0: {
                super.onReceivedSslError(view, handler, error);
            }
            break;
            default: {
                super.onReceivedSslError(view, handler, error); 
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch(mode) {
            case 0: {
                ZSP_StartPay_Ac activity = (ZSP_StartPay_Ac)this.activity;
                boolean ret = true;
                // Only the "http:" prefix matches, so "https:" links also take the intent branch.
                // For http links the URL is loaded here and false is returned; everything else
                // returns true.
                if (!TextUtils.isEmpty(url) && url.startsWith("http:")) {
                    view.loadUrl(url);
                    ret = false;
                } else {
                    try {
                        // Other links, such as app schemes, open in whichever app handles
                        // ACTION_VIEW for that URI.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception ex) {
                        // When no app takes the link, the failure is reported through the pay
                        // callback, if one is set, with a fixed code and message, and the activity
                        // is closed.
                        PayHost pp = PayContextHolder.instance.callback;
                        if (pp != null) {
                            MultiTypeHolder p = (MultiTypeHolder)pp;
                            p.showDebugInfo("003001", "\u542f\u52a8\u652f\u4ed8\u5b9d\u5931\u8d25");
                        }
                        activity.finish();
                    }
                }   
                return ret;
            }
            case 2 : {
                boolean isCopy = url.startsWith("copy://");
                WebViewActivity webViewActivity = (WebViewActivity)this.activity;
                if (isCopy) {
                    String data = url.substring(7);
                    if (!TextUtils.isEmpty(data)) {
                        ((ClipboardManager) webViewActivity.getSystemService("clipboard"))
                                .setPrimaryClip(ClipData.newPlainText("text", data));
                        ToastUtils.show(webViewActivity, webViewActivity.getString(R$string.copy_success));
                    }
                } else if (url.startsWith("tel://")) {
                    String phone = url.substring(6);
                    if (!TextUtils.isEmpty(phone)) {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + phone));
                        webViewActivity.startActivity(intent);
                    }
                } else if (!url.startsWith("auth://")) {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView's own handling, so every mode 2 load goes
                // through this method.
                return true;
            }
            default: {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}
