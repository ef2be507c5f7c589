// Stand-in for the face verification SDK (com.dtf.face.network.model.Blob): the images of an upload
// (value class, serialised with fastjson).
package com.dtf.face.network.model;

public class Blob {
    public String blobVersion;
    public BlobElem[] blobElem;
}
