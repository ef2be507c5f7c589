package com.cynoria.user.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import testsupport.AppTestSupport;

/** What the wallet and family screen tests share. */
final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    /** A view of the dialog fragment shown under the tag, once it is up. */
    static View dialogView(FragmentActivity activity, String tag, int id) throws Exception {
        Fragment[] f = new Fragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> (f[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && ((DialogFragment) f[0]).getDialog() != null));
        return ((DialogFragment) f[0]).getDialog().findViewById(id);
    }

    /** Text of the latest toast (the app shows its own toast layout). */
    static String toast() {
        return AppTestSupport.toast();
    }
}
