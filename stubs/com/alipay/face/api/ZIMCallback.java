// Stand-in for the face verification SDK (com.alipay.face.api.ZIMCallback): the result callback the
// real-name screens implement (app/common/MultiTypeHandler, app/bridge/MultiTypeHolder).
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
