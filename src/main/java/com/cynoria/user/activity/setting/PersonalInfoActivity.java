/*
 * Shows the personal information list screen. getViewBinding wraps the inflated LinearLayout root
 * in a TaggedWrapper, onCreateNew enables edge-to-edge and sets the title, and getInitData does
 * nothing.
 */
package com.cynoria.user.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;

import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;

import app.map.TaggedWrapper;

public class PersonalInfoActivity extends BaseActivity {

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_personal_info, null, false);
        // Guards the inflated root before the cast to LinearLayout below, so a null root fails
        // with the message "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TaggedWrapper binding = new TaggedWrapper(13, (LinearLayout) view);
        return binding;
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.personal_info_list));
    }

    @Override
    public final void getInitData() {

    }
}
