// Stand-in for the face verification SDK (com.alipay.face.network.PopNetHelper): a plain stand-in
// for the verification cloud API. There is no such service here: requests are accepted and never
// answered. The callback parameter's type is whatever the app passes (app/map/MultiHolder,
// app.facenet.InitCallback/VerifyCallback, which share no type in the tree yet).
package com.alipay.face.network;

import com.dtf.face.network.model.NetworkEnv;

import java.util.Map;

public final class PopNetHelper {
    public static String HOST;
    public static String appKey;
    public static String appSecret;

    private PopNetHelper() {
    }

    public static boolean isNormalCertifyId(String certifyId) {
        return certifyId != null;
    }

    public static void sendAsynRequest(NetworkEnv env, String api, String version, Map queryMap, Map headers,
                                       Object callback) {
    }
}
