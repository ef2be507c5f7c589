// Stand-in for the face verification SDK (com.dtf.toyger.base.algorithm.TGFaceAttr): attributes of
// a detected face; the app only prints them.
package com.dtf.toyger.base.algorithm;

public class TGFaceAttr {
}
