package com.caldemex.sdk.minipay.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the mini-pay pages: shows the page's layout, lets it create its handler, then starts
 * the payment once the page is on screen.
 */
public abstract class MNBaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initHandler();

    public abstract void startPay();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initHandler();
        getWindow().getDecorView().post(this::m);
    }

    /**
     * Starts the payment; posted from onCreate.
     */
    public void m() {
        startPay();
    }
}
