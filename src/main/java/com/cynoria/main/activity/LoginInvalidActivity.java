/*
 * Screen shown when a login is no longer valid. It displays the message from the invalidTip extra
 * and offers one confirm button. getViewBinding requires three views and attaches a listener to
 * that button, and onClick handles the button by opening LoginActivity and closing this screen. On
 * destroy, it overwrites the stored userInfo and loginToken with empty strings.
 */
package com.cynoria.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.main.R;

import app.ui.dialogs.SwitchClickListener;

import app.map.MultiHolder;

import prefs.SpUtils;

public class LoginInvalidActivity extends BaseActivity {

    public MultiHolder binding;
    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);

        // getStringExtra returns null when the caller did not supply the extra.
        String invalidTip = getIntent().getStringExtra("invalidTip");
        ((TextView) binding.extra).setText(invalidTip);
    }

    @Override
    public final void getInitData() {
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_login_invalid, null, false);
        // 逐个查找布局中必需的视图，缺少时抛出异常
        int viewId = R.id.btn_confirm;
        // All three views must exist, and viewId names the first missing one in the exception.
        TextView btnConfirm = ViewBindings.findChildViewById(root, viewId);
        if (btnConfirm != null) {
            viewId = R.id.content;
            TextView content = ViewBindings.findChildViewById(root, viewId);
            if (content != null) {
                viewId = R.id.title;
                TextView title = ViewBindings.findChildViewById(root, viewId);
                if (title != null) {
                    binding = new MultiHolder((LinearLayout) root, btnConfirm, content, 16);
                    btnConfirm.setOnClickListener(new SwitchClickListener(2, this));
                    return binding;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // LoginActivity is opened before finish, and finishing then leads to onDestroy
            // clearing the stored login.
            openActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, not only after confirm. Leaving this screen any other way also
        // clears both keys.
        SpUtils.put(this, "userInfo", "");
        SpUtils.put(this, "loginToken", "");
    }
}
