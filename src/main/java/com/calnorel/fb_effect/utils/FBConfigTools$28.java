/*
 * Copies three bundled JSON files from the asset directory to their working paths: the sticker
 * config, the masks and the watermarks. Each copy has its own try block, so an IOException in one
 * is printed and the next copy still runs.
 */
package com.calnorel.fb_effect.utils;

import java.io.IOException;

class FBConfigTools$28 implements Runnable {
    FBConfigTools tools;

    @Override
    public final void run() {
        try {
            FBConfigTools tools = this.tools;
            // readAsset is given the asset directory and a path relative to it; the text it
            // returns is passed to saveFile with the sticker path.
            String text = FBConfigTools.readAsset(tools, FBConfigTools.getAssetDir(tools), "sticker/sticker_config.json");
            FBConfigTools target = this.tools;
            FBConfigTools.saveFile(target, text, FBConfigTools.getStickerPath(target));
        } catch (IOException e) {
            // Only IOException is caught; any other exception leaves run() and the later copies
            // are skipped.
            e.printStackTrace();
        }
        try {
            FBConfigTools tools = this.tools;
            String text = FBConfigTools.readAsset(tools, FBConfigTools.getAssetDir(tools), "mask/masks.json");
            FBConfigTools target = this.tools;
            FBConfigTools.saveFile(target, text, FBConfigTools.getMaskPath(target));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FBConfigTools tools = this.tools;
            String text = FBConfigTools.readAsset(tools, FBConfigTools.getAssetDir(tools), "watermark/watermarks.json");
            FBConfigTools target = this.tools;
            FBConfigTools.saveFile(target, text, FBConfigTools.getWatermarkPath(target));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
