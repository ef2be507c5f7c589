// Stand-in for the face verification SDK (com.dtf.face.ui.toyger.NearFarFaceShowFragment): the
// near/far capture page whose hole width an app animator drives; plain stand-in, nothing is drawn.
package com.dtf.face.ui.toyger;

public class NearFarFaceShowFragment {
    public float maxHoleWidth;

    public void setCircleWidth(float width) {
    }
}
