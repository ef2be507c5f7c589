package com.cynoria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.R$id;
import com.cynoria.common.R$layout;

/**
 * Views of activity_agreement: the page's WebView under the title bar.
 */
public final class ActivityAgreementBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;

    public ActivityAgreementBinding(LinearLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Throws NullPointerException when the layout has no webView. */
    public static ActivityAgreementBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R$layout.activity_agreement, (ViewGroup) null, false);
        int id = R$id.webView;
        WebView webView = ViewBindings.findChildViewById(root, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ActivityAgreementBinding((LinearLayout) root, webView);
    }
}
