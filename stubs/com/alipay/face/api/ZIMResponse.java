// Stand-in for the face verification SDK (com.alipay.face.api.ZIMResponse): the result ZIMFacade
// hands to a ZIMCallback.
package com.alipay.face.api;

import com.dtf.face.api.DTResponse;

public class ZIMResponse extends DTResponse {
}
