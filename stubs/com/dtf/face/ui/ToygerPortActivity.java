// Stand-in for the face verification SDK (com.dtf.face.ui.ToygerPortActivity): the portrait capture
// screen class the app names as its face verify screen (FaceVerifyBridge.getFaceVerifyClazz).
package com.dtf.face.ui;

public class ToygerPortActivity extends ToygerActivity {
}
