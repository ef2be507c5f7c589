// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name s0): a holder of a map
// resource to release; b is the project's ResourceHolder (held as Object: it does not compile
// yet).
package com.amap.api.col._3sl;

public class s0 {
    public Object b;
}
