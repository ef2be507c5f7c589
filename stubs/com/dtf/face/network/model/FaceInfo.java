// Stand-in for the face verification SDK (com.dtf.face.network.model.FaceInfo): one face of an
// upload (value class, serialised with fastjson).
package com.dtf.face.network.model;

import android.graphics.Rect;

public class FaceInfo {
    public float confidence;
    public Rect rect;
    public String feaVersion;
}
