// Stand-in for the Umeng ULink SDK (com.umeng.umlink.UMLinkListener): the deep-link / install
// parameter callbacks the splash screen implements.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> params, Uri uri);

    void onError(String message);
}
