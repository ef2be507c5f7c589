// Stand-in for the face verification SDK (com.dtf.face.config.AndroidClientConfig): the client
// settings of a verification (value class).
package com.dtf.face.config;

public class AndroidClientConfig {
    public String token;
    public NaviConfig navi;
    public SceneEnv sceneEnv;

    public NaviConfig getNavi() {
        return navi;
    }

    public SceneEnv getSceneEnv() {
        return sceneEnv;
    }
}
