// Stand-in for the face verification SDK (com.dtf.toyger.base.face.ToygerPairFaceInfo): the captured
// faces of one collect pair (value class).
package com.dtf.toyger.base.face;

import java.util.List;

public class ToygerPairFaceInfo {
    public List<ToygerFaceInfo> faceInfos;
}
