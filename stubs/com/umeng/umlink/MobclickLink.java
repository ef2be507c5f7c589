// Stand-in for the Umeng ULink SDK (com.umeng.umlink.MobclickLink): a plain stand-in; there is no
// link service behind it, so a link or an install-parameter request is accepted and no callback
// follows.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

public final class MobclickLink {
    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
    }

    /** Asks for the parameters this install was attributed with; none are known here. */
    public static void getInstallParams(Context context, UMLinkListener listener) {
    }
}
