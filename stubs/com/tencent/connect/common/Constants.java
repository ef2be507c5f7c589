// Stand-in for the QQ Connect SDK (com.tencent.connect.common.Constants): the request code the
// login screen matches in onActivityResult.
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 11101;

    private Constants() {
    }
}
