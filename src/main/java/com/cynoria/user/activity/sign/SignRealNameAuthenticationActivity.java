/*
 * Collects the signer's real name and ID card number. getViewBinding requires the next-step
 * TextView, two EditTexts and two label TextViews and wraps them in an EglSurfaceBinding.
 * onCreateNew marks both labels with a red asterisk span. getInitData attaches one shared text
 * watcher to both inputs and a ScreenClickListener to the next-step view. Both onCreateNew and
 * getInitData read binding, so getViewBinding must run first.
 */
package com.cynoria.user.activity.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.media.SpanConfig;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;

import app.ui.binding2.EglSurfaceBinding;

import util.AgreementTextHelper;

public class SignRealNameAuthenticationActivity extends BaseActivity {

    public EglSurfaceBinding binding;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_sign_real_name_authentication, null, false);
        // id always names the view just looked up. For example, if et_real_name is missing, the
        // chain stops with id equal to R.id.et_real_name, and the message names it.
        int id = R.id.btn_next_step;
        TextView nextStep = (TextView) ViewBindings.findChildViewById(view, id);
        if (nextStep != null) {
            id = R.id.et_id_card;
            EditText idCardInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (idCardInput != null) {
                id = R.id.et_real_name;
                EditText realNameInput = (EditText) ViewBindings.findChildViewById(view, id);
                if (realNameInput != null) {
                    id = R.id.tv_sign_id_card_text;
                    TextView idCardText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (idCardText != null) {
                        id = R.id.tv_sign_name_text;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (nameText != null) {
                            binding = new EglSurfaceBinding((LinearLayout) view, nextStep, idCardInput,
                                    realNameInput, idCardText, nameText);
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The resource name identifies which of the
        // five views is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.certification_Agreement));
        // binding.config receives sign_name_text and binding.surface receives sign_id_card_text.
        // Each SpanConfig pairs the "*" with color_D52634 for applyStar.
        AgreementTextHelper.applyStar((TextView) binding.config, getString(R.string.sign_name_text),
                new SpanConfig("*",
                        ContextCompat.getColor(this, R.color.color_D52634)));
        AgreementTextHelper.applyStar((TextView) binding.surface, getString(R.string.sign_id_card_text),
                new SpanConfig("*",
                        ContextCompat.getColor(this, R.color.color_D52634)));

    }

    @Override
    public final void getInitData() {
        // One watcher instance is shared by both EditTexts, so an edit in either field reaches the
        // same handler.
        MultiTextWatcher watcher = new MultiTextWatcher(14, this);
        ((EditText) binding.display).addTextChangedListener(watcher);
        ((EditText) binding.egl).addTextChangedListener(watcher);

        ((TextView) binding.context).setOnClickListener(new androidx.navigation.ScreenClickListener(18
                , this));
    }

    public String idCardNo;
    public String realName;
}
