// Stand-in for the face verification SDK (com.dtf.face.network.model.BlobElem): one image of an
// upload (value class, serialised with fastjson).
package com.dtf.face.network.model;

import java.util.List;

public class BlobElem {
    public String type;
    public String subType;
    public int idx;
    public String version;
    public String content;
    public List<FaceInfo> faceInfos;
}
