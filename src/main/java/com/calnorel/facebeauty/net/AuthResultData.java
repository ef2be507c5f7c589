package com.calnorel.facebeauty.net;

import com.calnorel.facebeauty.model.FBPrompt;

/**
 * Payload of AuthResult: the licence handed to the native check, the prompt texts for the
 * result and the base URL of the online effect resources.
 */
public class AuthResultData {
    private String license;
    private FBPrompt prompt;
    private String url;

    public String getLicense() {
        return license;
    }

    public FBPrompt getPrompt() {
        return prompt;
    }

    public String getUrl() {
        return url;
    }
}
