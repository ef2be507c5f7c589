// Stand-in for the face verification SDK (com.dtf.face.config.ProtocolContent): the verification
// protocol the app's upload code reads (value class).
package com.dtf.face.config;

public class ProtocolContent {
    public String token;
    public int sampleMode;
    public String type;
    public AndroidClientConfig androidClientConfig;
}
