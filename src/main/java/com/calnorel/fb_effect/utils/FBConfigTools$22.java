/*
 * Runnable that writes the content field to the filter path given by FBConfigTools.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$22 implements Runnable {
    FBConfigTools tools;
    String content;

    @Override
    public final void run() {
        FBConfigTools tools = this.tools;
        FBConfigTools.saveFile(tools, content, FBConfigTools.getFilterPath(tools));
    }
}
