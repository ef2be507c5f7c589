/*
 * Loads the sticker configuration: run reads the file at the sticker path, parses it with Gson
 * into an FBStickerConfig, stores it on the shared FBConfigTools and posts either the sticker list
 * or the error to uiHandler. callBack therefore runs on that handler's thread rather than on the
 * thread doing the reading.
 */
package com.calnorel.fb_effect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.FBStickerConfig;

import java.util.ArrayList;

class FBConfigTools$12 implements Runnable {
    final FBConfigTools configTools;
    final FBConfigCallBack callBack;

    @Override
    public final void run() {
        try {
            String configContent = FBConfigTools.readConfigFile(configTools, FBConfigTools.getStickerPath(configTools));
            if (TextUtils.isEmpty(configContent)) {
                // Empty or null content is reported as success with a new empty list rather than
                // as an error.
                configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callBack.onSuccess(new ArrayList());
                    }
                });
            } else {
                FBStickerConfig config = (new Gson()).fromJson(configContent, (new TypeToken<FBStickerConfig>() {
                }).getType());
                FBConfigTools.setStickerConfig(configTools, config);
                configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The getter is called when this posted runnable executes, so it returns
                        // whatever config is stored at that moment.
                        callBack.onSuccess(FBConfigTools.getStickerConfig(configTools).getStickers());
                    }
                });
            }
        } catch (Exception e) {
            configTools.uiHandler.post(new Runnable() {
                @Override
                public final void run() {
                    callBack.onError(e);
                }
            });
        }

    }

    public FBConfigTools$12(FBConfigTools tools, FBConfigCallBack back) {
        configTools = tools;
        callBack = back;
    }
}
