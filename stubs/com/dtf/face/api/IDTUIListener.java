// Stand-in for the face verification SDK (com.dtf.face.api.IDTUIListener): the UI customisation
// listener the app implements (app/faceverify/FaceVerifyBridge).
package com.dtf.face.api;

import android.app.Activity;

import java.util.List;

public interface IDTUIListener {
    String onAlertTitle(String title);

    String onAlertMessage(String message);

    String onAlertOKButton(String text);

    String onAlertCancelButton(String text);

    boolean onIsPageScanCloseImageLeft();

    int onPageScanCloseImage();

    boolean onPermissionRequest(Activity activity, List missed, String source);
}
