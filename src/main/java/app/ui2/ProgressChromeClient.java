/*
 * Copies WebView loading progress onto the activity's progress bar. Values below 100 set the bar's
 * progress, and 100 hides the bar.
 */
package app.ui2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cynoria.common.WebViewActivity;

/**
 * 显示加载进度的WebChromeClient
 */
public final class ProgressChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public ProgressChromeClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        WebViewActivity activity = this.activity;

        // Only exactly 100 changes visibility. Every other value just updates the progress, and
        // nothing here makes the bar visible again.
        if (newProgress == 100) {
            // 隐藏进度条
            activity.progressBar.setVisibility(ProgressBar.GONE);
        } else {
            // 设置进度条进度
            activity.progressBar.setProgress(newProgress);
        }
    }
}
