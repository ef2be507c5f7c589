/*
 * Runnable that saves content for a numeric type: type 0 selects the lipstick path, and any other
 * type passes an empty path string to saveFile.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$29 implements Runnable {
    final FBConfigTools tools;
    final int type;
    final String content;

    public FBConfigTools$29(FBConfigTools tools, int i, String s) {
        this.tools = tools;
        type = i;
        content = s;
    }

    @Override
    public final void run() {
        String value = type != 0 ? "" : FBConfigTools.getLipstickPath(tools);
        FBConfigTools.saveFile(tools, content, value);
    }
}
