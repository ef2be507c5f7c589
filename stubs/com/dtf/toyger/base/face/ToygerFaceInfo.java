// Stand-in for the face verification SDK (com.dtf.toyger.base.face): one captured face and its frame
// (value class).
package com.dtf.toyger.base.face;

public class ToygerFaceInfo {
    public ToygerFrame frame;
}
