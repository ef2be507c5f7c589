/*
 * Loads the mask configuration: run reads the file at the mask path, deserializes it with Gson
 * into an FBMaskConfig, saves it on the shared FBConfigTools and posts a callback to uiHandler.
 * Success delivers the mask list and failure delivers the exception, both only from runnables
 * posted to that handler.
 */
package com.calnorel.fb_effect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.FBMaskConfig;

import java.util.ArrayList;

class FBConfigTools$15 implements Runnable {
    final FBConfigTools configTools;
    final FBConfigCallBack callBack;

    @Override
    public final void run() {
        try {
            String configContent = FBConfigTools.readConfigFile(configTools, FBConfigTools.getMaskPath(configTools));
            // A blank file is not an error: onSuccess gets a fresh empty list.
            if (TextUtils.isEmpty(configContent)) {
                this.configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callBack.onSuccess(new ArrayList());
                    }
                });
            } else {
                FBMaskConfig config = (FBMaskConfig)(new Gson()).fromJson(configContent, (new TypeToken<FBMaskConfig>() {
                }).getType());
                // The config is stored before posting, so the getter in the posted runnable finds
                // it unless something replaces it first.
                FBConfigTools.setMaskConfig(configTools, config);
                configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callBack.onSuccess(FBConfigTools.getMaskConfig(configTools).getMasks());
                    }
                });
            }
        } catch (Exception e) {
            // Any exception from reading or parsing, checked or unchecked, goes to onError on
            // uiHandler instead of escaping run.
            configTools.uiHandler.post(new Runnable() {
                @Override
                public final void run() {
                    callBack.onError(e);
                }
            });
        }

    }

    public FBConfigTools$15(FBConfigTools tools, FBConfigCallBack back) {
        configTools = tools;
        callBack = back;
    }
}
