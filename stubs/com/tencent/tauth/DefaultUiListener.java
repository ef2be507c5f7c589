// Stand-in for the QQ Connect SDK (com.tencent.tauth.DefaultUiListener): the sign-in result
// listener; callers override the three callbacks.
package com.tencent.tauth;

public class DefaultUiListener {
    public void onComplete(Object response) {
    }

    public void onError(UiError error) {
    }

    public void onCancel() {
    }
}
