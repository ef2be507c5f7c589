// Stand-in for the face verification SDK (com.alipay.face.api.ZIMFacadeBuilder): gives the
// ZIMFacade a certify flow calls verify on.
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
