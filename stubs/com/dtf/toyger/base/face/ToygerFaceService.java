// Stand-in for the face verification SDK (com.dtf.toyger.base.face.ToygerFaceService): the native
// face algorithm service. Plain stand-in: there is no algorithm; updates are accepted and dropped.
package com.dtf.toyger.base.face;

public class ToygerFaceService {
    public void updateNativeState(int key, String value) {
    }

    public void updateCollectInfoSig(String collectInfo) {
    }
}
