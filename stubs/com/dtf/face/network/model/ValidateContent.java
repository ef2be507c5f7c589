// Stand-in for the face verification SDK (com.dtf.face.network.model.ValidateContent): the signed
// verification payload (value class, serialised with fastjson).
package com.dtf.face.network.model;

public class ValidateContent {
    public String content;
    public String contentSig;
    public String behavLog;
    public String behavLogSig;
    public String bisToken;
}
