/*
 * Shows an opening-screen advert and then moves the user on. getViewBinding inflates activity_adv
 * and keeps its image and skip text in viewHolder. onCreateNew then uses that holder to request
 * the open-screen data from AppApi and to attach the skip click handler. routeToNextScreen picks
 * the login, teenage-mode or main screen from stored preferences and closes this activity, and a
 * skip click cancels any running countdown before routing.
 */
package com.cynoria.lvapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.navigation.ScreenClickListener;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.network.api.AppApi;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.lvapp.R$id;
import com.cynoria.lvapp.R$layout;
import com.cynoria.main.activity.LoginActivity;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.activity.ResponseDispatchCallback;
import com.cynoria.user.activity.TeenageModeActivity;

import holder.EditTextHolder;

import prefs.SpUtils;

public class AdvActivity extends BaseActivity {
    public static final int ZERO = 0;
    /**
     * Stays null until getViewBinding runs, and onCreateNew dereferences it.
     */
    public EditTextHolder viewHolder;
    /**
     * A skip click cancels and clears it; null means there is no countdown to stop.
     */
    public CountDownTimer countDownTimer;

    @Override
    public final ViewBinding getViewBinding() {
        View viewInflate = getLayoutInflater().inflate(R$layout.activity_adv, null, false);
        int id = R$id.mIvAd;
        // Required children are checked in turn, and id keeps the last one tried so the exception
        // names the view that is missing.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, id);
        if (imageView != null) {
            id = R$id.mTvSkipAd;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
            if (textView != null) {
                return viewHolder = new EditTextHolder((RelativeLayout) viewInflate, imageView, textView, 4, false);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);
        ImageView imageView = (ImageView) this.viewHolder.primaryView;
        // The callback receives this activity and the advert image view.
        ApiManager.getApiService(this, AppApi.class).getOpenScreen().enqueue(new ResponseDispatchCallback(this, this, imageView, 14));
        ((TextView) this.viewHolder.secondaryView).setOnClickListener(new ScreenClickListener(16, this));
    }

    @Override
    public final void getInitData() {
    }

    public final void routeToNextScreen() {
        User user = SpUtils.getUser(this);
        String token = (String) SpUtils.get(this, "loginToken", "");
        // This needs both a saved user and a non-empty loginToken; for example, a saved user with
        // token "" still goes to LoginActivity.
        if (user != null && !((String) SpUtils.get(this, "loginToken", "")).isEmpty()) {
            // youthModeSwitch defaults to false, so when the preference is missing the user goes
            // to MainActivity.
            if (((Boolean) SpUtils.get(this, "youthModeSwitch", Boolean.FALSE)).booleanValue()) {
                Intent intent = new Intent(this, (Class<?>) TeenageModeActivity.class);
                intent.putExtra("chooseState", 4);
                startActivity(intent);
            } else {
                openActivity(MainActivity.class);
            }
        } else {
            openActivity(LoginActivity.class);
        }
        // finish runs on every branch, so Back does not return to the advert.
        finish();
    }

    public void onClick(View view) {
        if (view.getId() == R$id.mTvSkipAd) {
            // The null check covers a skip when no countdown was ever started, and clearing the
            // field stops a second skip from cancelling it again.
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                this.countDownTimer = null;
            }
            routeToNextScreen();
        }
    }
}
