package com.cynoria.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every app screen. onCreate sets the content view from getViewBinding, then calls
 * onCreateNew and finally getInitData, so both may use the binding. Screens whose layout carries
 * the common title bar (btn_back, titleView) get a working back button and setTitle shows the
 * title there.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every screen that has been created and not yet destroyed, oldest first.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private Dialog progressDialog;

    public abstract ViewBinding getViewBinding();

    public abstract void onCreateNew(Bundle savedInstanceState);

    public abstract void getInitData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        setContentView(getViewBinding().getRoot());
        // A screen may set its own listener on btn_back later; that one then replaces this.
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(this::backClick);
        }
        onCreateNew(savedInstanceState);
        getInitData();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        activities.remove(this);
        super.onDestroy();
    }

    /**
     * Finishes every open screen of the given class, e.g. the form a finished flow started from.
     */
    public static void removeActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * The back button of the title bar.
     */
    public void backClick(View view) {
        finish();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView titleView = findViewById(R.id.titleView);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Shows a modal loading dialog with the message; an empty message keeps the layout's text. If
     * one is already showing, only its message changes.
     */
    public void showProgressDialog(Context context, String message) {
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.dialog);
            progressDialog.setContentView(R.layout.dialog_loading);
            // Back presses and outside touches do not close it; hideProgressDialog does.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        TextView text = progressDialog.findViewById(R.id.text);
        if (text != null && !TextUtils.isEmpty(message)) {
            text.setText(message);
        }
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
