package app.action;

import app.callback.BlackListScrollListener;
import app.report.ReportClient;
import app.source.SourceConfig;
import dispatch.ThreadListener;
import looper.LooperHolder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A handler of the location SDK whose role is its kind: kind 1 is told when the sensor proxy's
 * thread (target) has its looper; kind 12 is the location service's report handler
 * (com.bumptech.glide.SharedUtils.reportHandler), holding the report client (b_4) reports go through; source is the
 * offline locator's source config; kind 24 is the web page screen's view binding (target is the
 * activity_web_view root, WebViewActivity); kind 5 passes an upload's result on to the
 * ResultCallback it wraps (target).
 */
public class ActionHandler implements ThreadListener, ViewBinding, app.media.ResultCallback {
    public final int kind;
    public final Object target;
    public SourceConfig source;
    public ReportClient b_4;

    public ActionHandler(int kind) {
        this(kind, null);
    }

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        if (kind == 12) {
            this.b_4 = new ReportClient();
        }
    }

    /** Whether the handler has the source configuration it serves locations from. */
    public boolean isAvailable() {
        return source != null;
    }

    @Override
    public void onReady(LooperHolder holder) {
        if (kind == 1) {
            ((BlackListScrollListener) target).looper = holder;
        }
    }

    /** Kind 24: the layout root it was built with. */
    @Override
    public View getRoot() {
        return (View) target;
    }

    @Override
    public void onSuccess(Object urls) {
        ((app.media.ResultCallback) target).onSuccess(urls);
    }

    @Override
    public void onError(String error) {
        ((app.media.ResultCallback) target).onError(error);
    }
}
