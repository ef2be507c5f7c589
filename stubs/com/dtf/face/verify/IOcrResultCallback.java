// Stand-in for the face verification SDK (com.dtf.face.verify.IOcrResultCallback): the ID-card OCR
// result callback the app implements (app/faceverify/FaceVerifyBridge).
package com.dtf.face.verify;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.OSSConfig;

public interface IOcrResultCallback {
    Class getFaceVerifyClazz();

    String getBizId();

    OSSConfig getOSSConfig();

    boolean needUseOss();

    IDTUIListener getUiCustomListener();

    void updateOcrInfo(String name, String num);

    void updateFrontBitmap(byte[] bitmap);

    void updateBackBitmap(byte[] bitmap);

    void sendResAndExit(String result);
}
