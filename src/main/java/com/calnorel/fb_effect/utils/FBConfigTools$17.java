/*
 * Loads the hair configuration: run reads the file at the hair path, turns it into an FBHairConfig
 * with Gson, keeps it on the shared FBConfigTools and posts a callback to uiHandler. The hair list
 * or the caught exception reaches callBack only through that handler.
 */
package com.calnorel.fb_effect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.FBHairConfig;

import java.util.ArrayList;

class FBConfigTools$17 implements Runnable {
    final FBConfigTools configTools;
    final FBConfigCallBack callBack;

    @Override
    public final void run() {
        try {
            String configContent = FBConfigTools.readConfigFile(configTools, FBConfigTools.getHairPath(configTools));
            // An empty or null file is treated as success with no items, so onSuccess receives a
            // new empty list.
            if (TextUtils.isEmpty(configContent)) {
                this.configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callBack.onSuccess(new ArrayList());
                    }
                });
            } else {
                FBHairConfig config = (new Gson()).fromJson(configContent, (new TypeToken<FBHairConfig>() {
                }).getType());
                // Storing first lets the posted runnable fetch the list through getHairConfig
                // rather than capturing config directly.
                FBConfigTools.setHairConfig(configTools, config);
                this.configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callBack.onSuccess(FBConfigTools.getHairConfig(configTools).getHairs());
                    }
                });
            }
        } catch (Exception e) {
            // Catching Exception routes read and parse failures alike to onError on the handler
            // thread.
            this.configTools.uiHandler.post(new Runnable() {
                @Override
                public final void run() {
                    callBack.onError(e);
                }
            });
        }

    }

    public FBConfigTools$17(FBConfigTools tools, FBConfigCallBack back) {
        configTools = tools;
        callBack = back;
    }
}
