/*
 * Shows the certification agreement screen. getViewBinding checks for the agree and disagree
 * buttons and the agreement TextView and wraps them in an AppBindingHolder. onCreateNew fills that
 * TextView with the agreement text and its clickable spans, and getInitData wires the two buttons
 * to CertificationClickListener. Both onCreateNew and getInitData read binding, so getViewBinding
 * must have run before either.
 */
package com.cynoria.user.activity.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.media.SpanConfig;

import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;
import com.cynoria.user.activity.MultiActionListener;

import util.AgreementTextHelper;

import app.ui.AppBindingHolder;

import app.ui.sign.CertificationClickListener;

public class CertificationAgreementActivity extends BaseActivity {

    public AppBindingHolder binding;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_certification_agreement, null, false);
        // id tracks the view being looked up, so a null result leaves its ID for the message
        // below. For example, a missing btn_disagree stops the chain with id equal to
        // R.id.btn_disagree.
        int id = R.id.btn_agree_continue;
        Button agreeContinue = (Button) ViewBindings.findChildViewById(view, id);
        if (agreeContinue != null) {
            id = R.id.btn_disagree;
            Button disagree = (Button) ViewBindings.findChildViewById(view, id);
            if (disagree != null) {
                id = R.id.tv_sign_agreement_text;
                TextView agreementText = (TextView) ViewBindings.findChildViewById(view, id);
                if (agreementText != null) {
                    binding = new AppBindingHolder((LinearLayout) view, agreeContinue, disagree, agreementText, 9);
                    return binding;
                }
            }
        }
        // Reached only when one of the three lookups failed. The resource name makes the message
        // name the exact missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.certification_Agreement));
        // The agreement text gets three styled spans, all in the same color. MultiActionListener with
        // index 11 is the handler passed for the linked text.
        AgreementTextHelper.setClickableText((TextView) binding.slot4, getString(R.string.certification_Agreement_text), new MultiActionListener(11,
                        this), new SpanConfig("《隐私政策》", ContextCompat.getColor(
                        this
                        , R.color.color_0A69F9))
                , new SpanConfig("《用户协议》", ContextCompat.getColor(this, R.color.color_0A69F9))
                , new SpanConfig("《数字证书使用协议》", ContextCompat.getColor(this,
                        R.color.color_0A69F9)));
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * The buttons in slot3 and slot2 get indices 0 and 1. Apart from the index, their listeners
     * are built the same way, with this activity.
     */
    @Override
    public final void getInitData() {
        ((Button) binding.slot3).setOnClickListener(new CertificationClickListener(this, DEFAULT_INDEX));
        ((Button) binding.slot2).setOnClickListener(new CertificationClickListener(this, DEFAULT_INDEX + 1));

    }
}
