// Stand-in for the face verification SDK (com.dtf.face.network.model.BisBehavToken): token data of
// the behaviour log (value class, serialised with fastjson).
package com.dtf.face.network.model;

public class BisBehavToken {
    public String token;
    public int sampleMode;
    public String type;
    public String apdidToken;

    public void setToken(String token) {
        this.token = token;
    }

    public void setSampleMode(int sampleMode) {
        this.sampleMode = sampleMode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setApdidToken(String apdidToken) {
        this.apdidToken = apdidToken;
    }
}
