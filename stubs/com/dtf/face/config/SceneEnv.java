// Stand-in for the face verification SDK (com.dtf.face.config.SceneEnv): the server scene data; the
// app reads the server time from it.
package com.dtf.face.config;

public class SceneEnv {
    public String sysTime;
}
