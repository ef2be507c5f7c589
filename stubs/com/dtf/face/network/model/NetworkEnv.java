// Stand-in for the face verification SDK (com.dtf.face.network.model.NetworkEnv): the cloud API
// endpoint and keys (value class).
package com.dtf.face.network.model;

public class NetworkEnv {
    public String safHost;
    public String appKey;
    public String appSecret;
}
