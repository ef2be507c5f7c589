// Stand-in for the face verification SDK (com.dtf.face.network.model.ValidateData): images and
// description of an upload (value class, serialised with fastjson).
package com.dtf.face.network.model;

public class ValidateData {
    public Blob blob;
    public Meta meta;
}
