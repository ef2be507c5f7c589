/*
 * Loads the light makeup configuration: run reads the file at the light makeup path, parses it
 * with Gson into a LightMakeupConfig, stores it on the shared FBConfigTools and posts the result
 * to uiHandler. Reading and parsing stay on the calling thread, and callBack is reached only
 * through runnables posted to that handler.
 */
package com.calnorel.fb_effect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.LightMakeupConfig;

import java.util.ArrayList;

class FBConfigTools$18 implements Runnable {
    final FBConfigTools configTools;
    final FBConfigCallBack callBack;

    @Override
    public final void run() {
        try {
            String configContent = FBConfigTools.readConfigFile(configTools, FBConfigTools.getLightMakeupPath(configTools));
            // With empty or null content the parse is skipped and onSuccess receives a new empty
            // list.
            if (TextUtils.isEmpty(configContent)) {
                this.configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callBack.onSuccess(new ArrayList());
                    }
                });
            } else {
                LightMakeupConfig config =
                        (new Gson()).fromJson(configContent, (new TypeToken<LightMakeupConfig>() {
                        }).getType());
                FBConfigTools.setLightMakeupConfig(configTools, config);
                this.configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The list comes from the config stored at the time this runnable
                        // executes, not from the local config variable.
                        callBack.onSuccess(FBConfigTools.getLightMakeupConfig(configTools).getLightMakeups());
                    }
                });
            }
        } catch (Exception e) {
            // Any exception thrown while reading or parsing is handed to onError on uiHandler, so
            // run never throws it.
            this.configTools.uiHandler.post(new Runnable() {
                @Override
                public final void run() {
                    e.getMessage();
                    callBack.onError(e);
                }
            });
        }

    }

    public FBConfigTools$18(FBConfigTools tools, FBConfigCallBack back) {
        configTools = tools;
        callBack = back;
    }
}
