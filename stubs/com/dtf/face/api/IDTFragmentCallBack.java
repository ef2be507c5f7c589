// Stand-in for the face verification SDK (com.dtf.face.api.IDTFragmentCallBack): the capture-screen
// callbacks the app's face controller reports to (com/cynoria/common/widget/FaceVerifyMessageHandler).
package com.dtf.face.api;

import android.os.Bundle;
import android.widget.FrameLayout;

public interface IDTFragmentCallBack {
    void onCameraPreviewBegin(int camera);

    void onCameraPreviewEnd();

    void onCameraSizeChanged(double width, double height);

    void onFaceTipsUpdateFace(String title, String tips, Bundle extra);

    void onVerifyBegin();

    void onVerifyEnd();

    FrameLayout getPhotinusContainer();

    void onPhotinusBegin();

    void onPhotinusColorUpdate(int color);

    void onPhotinusEnd();

    void onPhotinusInterrupt();
}
