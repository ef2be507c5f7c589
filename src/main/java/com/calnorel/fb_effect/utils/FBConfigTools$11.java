/*
 * Loads the watermark configuration: run reads the file at the watermark path, parses it with Gson
 * into an FBWatermarkConfig, stores it on the shared FBConfigTools and then posts the outcome to
 * uiHandler. Reading and parsing happen on the thread that calls run, while callBack is only
 * invoked from runnables posted to uiHandler.
 */
package com.calnorel.fb_effect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.FBWatermarkConfig;

import java.io.IOException;

class FBConfigTools$11 implements Runnable {
    final FBConfigTools configTools;
    final FBConfigCallBack callBack;

    @Override
    public final void run() {
        try {
            String configContent = FBConfigTools.readConfigFile(configTools, FBConfigTools.getWatermarkPath(configTools));
            if (TextUtils.isEmpty(configContent)) {
                // Empty or null content skips parsing and posts FBConfigTools$11$1, built around
                // this task, instead.
                configTools.uiHandler.post(new FBConfigTools$11$1(this));
            } else {
                FBWatermarkConfig config = (new Gson()).fromJson(configContent, (new TypeToken<FBWatermarkConfig>() {
                }).getType());
                FBConfigTools.setWatermarkConfig(configTools, config);
                configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The list is read from the stored config when this runnable executes, so
                        // a later set in between would change what onSuccess receives.
                        callBack.onSuccess(FBConfigTools.getWatermarkConfig(configTools).getWatermarks());
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Read and parse errors are reported to onError through uiHandler.
            postError(e);
        } catch (JsonParseException e) {
            e.printStackTrace();
            // Wrapping lets postError take a single IOException type; other runtime exceptions are
            // not caught here and escape run.
            postError(new IOException(e));
        }

    }

    private void postError(final IOException e) {
        configTools.uiHandler.post(new Runnable() {
            @Override
            public final void run() {
                callBack.onError(e);
            }
        });
    }

    public FBConfigTools$11(FBConfigTools tools, FBConfigCallBack back) {
        configTools = tools;
        callBack = back;
    }
}
