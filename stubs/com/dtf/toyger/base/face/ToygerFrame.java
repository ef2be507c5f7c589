// Stand-in for the face verification SDK (com.dtf.toyger.base.face): the camera frame of a captured
// face (value class) the app's collect upload reads.
package com.dtf.toyger.base.face;

public class ToygerFrame {
    public byte[] data;
    public int width;
    public int height;
    public int rotation;
}
