/*
 * Runnable that hands its content string to FBConfigTools.writeConfigFile with the watermark path;
 * it reports no result.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$13 implements Runnable {
    final FBConfigTools configTools;
    final String content;

    @Override
    public final void run() {
        FBConfigTools.writeConfigFile(configTools, this.content, FBConfigTools.getWatermarkPath(configTools));
    }

    public FBConfigTools$13(FBConfigTools tools, String s) {
        configTools = tools;
        content = s;
    }
}
