/*
 * Runs the face verification step of signing. getViewBinding requires the btn_face row and stores
 * it in a MultiTypeHandler. getInitData installs the ZIMFacade SDK, reads the real name and ID
 * card number from the launching Intent, and attaches a ScreenClickListener to the face row.
 */
package com.cynoria.user.activity.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.MultiTypeHandler;

import com.alipay.face.api.ZIMFacade;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;

public class SignFaceActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public MultiTypeHandler binding;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_sign_face, null, false);
        int id = R.id.btn_face;
        LinearLayout face = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (face == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new MultiTypeHandler(13, (LinearLayout) view, face, false);
        return binding;
    }


    public String idCardNo;
    public String realName;
    @Override
    public final void getInitData() {
        // Installed before the click listener is attached, so it has already run by the time any
        // tap on the face row is handled.
        ZIMFacade.install(SignFaceActivity.this);
        // getStringExtra returns null when an extra is absent, so both fields can be null if the
        // caller did not supply them.
        realName = getIntent().getStringExtra("realName");
        idCardNo = getIntent().getStringExtra("idCardNo");

        ((LinearLayout) binding.target).setOnClickListener(new androidx.navigation.ScreenClickListener(17
                , this));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.certification_Agreement));

    }
}
