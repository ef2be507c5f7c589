/*
 * Runnable that writes the string captured at construction to the mask path reported by
 * FBConfigTools, using its static saveFile helper.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$21 implements Runnable {
    final FBConfigTools tools;
    final String content;

    public FBConfigTools$21(FBConfigTools tools, String s) {
        this.tools = tools;
        content = s;
    }

    @Override
    public final void run() {
        FBConfigTools tools = this.tools;
        FBConfigTools.saveFile(tools, content, FBConfigTools.getMaskPath(tools));
    }
}
