// Stand-in for the face verification SDK (com.dtf.face.network.APICallback): the request callback
// the app's face network code reports to. onSuccess gets whatever the request produced (a map, a
// download pair, or null).
package com.dtf.face.network;

public interface APICallback {
    void onSuccess(Object result);

    void onError(String code, String message, String detail);
}
