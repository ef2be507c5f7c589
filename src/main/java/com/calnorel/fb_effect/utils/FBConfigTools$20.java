/*
 * Writes content to the funny filter config path; the caller must set both fields before run.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$20 implements Runnable {
    FBConfigTools configTools;
    String content;

    @Override
    public final void run() {
        FBConfigTools.writeConfigFile(configTools, content, FBConfigTools.getFunnyFilterPath(configTools));
    }
}
