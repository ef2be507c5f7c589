/*
 * Runnable that hands its content string to FBConfigTools.writeConfigFile with the sticker path;
 * it reports no result.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$14 implements Runnable {
    final FBConfigTools configTools;
    final String content;

    @Override
    public final void run() {
        FBConfigTools.writeConfigFile(configTools, this.content, FBConfigTools.getStickerPath(configTools));
    }

    public FBConfigTools$14(FBConfigTools tools, String s) {
        configTools = tools;
        content = s;
    }
}
