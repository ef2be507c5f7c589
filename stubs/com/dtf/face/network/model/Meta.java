// Stand-in for the face verification SDK (com.dtf.face.network.model.Meta): the description of an
// upload (value class, serialised with fastjson).
package com.dtf.face.network.model;

import java.util.Map;

public class Meta {
    public int serialize;
    public String type;
    public Map<String, Object> score;
    public Map<String, Object> collectInfo;
}
