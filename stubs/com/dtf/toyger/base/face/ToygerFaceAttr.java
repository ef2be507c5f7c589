// Stand-in for the face verification SDK (com.dtf.toyger.base.face.ToygerFaceAttr): the face
// attributes app/facecapture/FaceFrame keeps.
package com.dtf.toyger.base.face;

import com.dtf.toyger.base.algorithm.TGFaceAttr;

public class ToygerFaceAttr extends TGFaceAttr {
}
