// Stand-in for the face verification SDK (com.dtf.face.network.model.RuntimeInfo): runtime data put
// into an upload's collect info (value class, serialised with fastjson).
package com.dtf.face.network.model;

public class RuntimeInfo {
    public String hash;
    public String algVerison;
}
