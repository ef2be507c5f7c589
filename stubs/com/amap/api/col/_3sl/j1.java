// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name j1): the map's layer
// task runner. b holds the map layers by id; b() runs pending layer work, of which the stand-in
// has none.
package com.amap.api.col._3sl;

import java.util.HashMap;
import java.util.Map;

public class j1 {
    public final Map<String, Object> b = new HashMap<>();

    public void b() {
    }
}
