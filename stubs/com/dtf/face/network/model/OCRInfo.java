// Stand-in for the face verification SDK (com.dtf.face.network.model.OCRInfo): name and number read
// from an ID card (value class).
package com.dtf.face.network.model;

public class OCRInfo {
    public String name;
    public String num;
}
