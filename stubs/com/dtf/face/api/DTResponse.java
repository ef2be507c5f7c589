// Stand-in for the face verification SDK (com.dtf.face.api.DTResponse): a verification result;
// code 1000 is the only code the app treats as verified.
package com.dtf.face.api;

public class DTResponse {
    public int code;
}
