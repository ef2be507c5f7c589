package com.calnorel.fb_effect.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.calnorel.facebeauty.FBConfig;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.model.BlushConfig;
import com.calnorel.fb_effect.model.EyebrowConfig;
import com.calnorel.fb_effect.model.EyelashConfig;
import com.calnorel.fb_effect.model.EyelineConfig;
import com.calnorel.fb_effect.model.EyeshadowConfig;
import com.calnorel.fb_effect.model.FBBeautyFilterConfig;
import com.calnorel.fb_effect.model.FBEffectFilterConfig;
import com.calnorel.fb_effect.model.FBFunnyFilterConfig;
import com.calnorel.fb_effect.model.FBHairConfig;
import com.calnorel.fb_effect.model.FBMaskConfig;
import com.calnorel.fb_effect.model.FBStickerConfig;
import com.calnorel.fb_effect.model.FBWatermarkConfig;
import com.calnorel.fb_effect.model.FBEffectItem;
import com.calnorel.fb_effect.model.GestureConfig;
import com.calnorel.fb_effect.model.GiftConfig;
import com.calnorel.fb_effect.model.LightMakeupConfig;
import com.calnorel.fb_effect.model.LipstickConfig;
import com.calnorel.fb_effect.model.PupilsConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads and saves the beauty panel's effect configs (JSON files under the effect resource folders,
 * FBEffect's get*Path) on one worker thread, one file at a time; results reach the callbacks on the
 * main thread through uiHandler. The loaders are the FBConfigTools$N runnables, which reach the
 * files and the loaded configs through the static accessors below.
 */
public class FBConfigTools {
    private static final String TAG = "FBConfigTools";
    /** Asset folder of the bundled effect resources (FBResource copies it to the resource path). */
    private static final String ASSET_DIR = "fbeffect";
    private static volatile FBConfigTools instance;

    final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;

    private FBEffectFilterConfig effectFilterConfig;
    private FBBeautyFilterConfig styleFilterConfig;
    private FBFunnyFilterConfig funnyFilterConfig;
    private LightMakeupConfig lightMakeupConfig;
    private FBHairConfig hairConfig;
    private GestureConfig gestureConfig;
    private FBStickerConfig stickerConfig;
    private FBMaskConfig maskConfig;
    private FBWatermarkConfig watermarkConfig;
    private GiftConfig giftConfig;
    private LipstickConfig lipstickConfig;
    private EyebrowConfig eyebrowConfig;
    private BlushConfig blushConfig;
    private EyeshadowConfig eyeshadowConfig;
    private EyelineConfig eyelineConfig;
    private EyelashConfig eyelashConfig;
    private PupilsConfig pupilsConfig;

    private FBConfigTools() {
    }

    public static FBConfigTools getInstance() {
        if (instance == null) {
            synchronized (FBConfigTools.class) {
                if (instance == null) {
                    instance = new FBConfigTools();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    // ---- loading (results on the main thread) ----

    public void loadEffectFilterConfig(FBConfigCallBack<List<FBEffectFilterConfig.FBEffectFilter>> callBack) {
        worker.execute(new FBConfigTools$2(this, callBack));
    }

    public void fetchLightMakeupConfig(FBConfigCallBack<List<LightMakeupConfig.LightMakeup>> callBack) {
        worker.execute(new FBConfigTools$18(this, callBack));
    }

    public void loadHairConfig(FBConfigCallBack<List<FBHairConfig.FBHair>> callBack) {
        worker.execute(new FBConfigTools$17(this, callBack));
    }

    public void loadGestureConfig(FBConfigCallBack<List<FBEffectItem>> callBack) {
        worker.execute(new FBConfigTools$16(this, callBack));
    }

    /** Items of one makeup part, type as in FBEffect.getMakeupPath(type) (0 lipstick ... 6 pupils). */
    public void loadMakeupConfig(int type, FBConfigCallBack<List<?>> callBack) {
        switch (type) {
            case 0:
                worker.execute(new FBConfigTools$3(this, callBack));
                break;
            case 1:
                worker.execute(new FBConfigTools$4(this, callBack));
                break;
            case 2:
                worker.execute(new FBConfigTools$5(this, callBack));
                break;
            case 3:
                worker.execute(new FBConfigTools$6(this, callBack));
                break;
            case 4:
                worker.execute(new FBConfigTools$7(this, callBack));
                break;
            case 5:
                worker.execute(new FBConfigTools$8(this, callBack));
                break;
            default:
                worker.execute(() -> {
                    try {
                        String text = readFile(this, configPath(FBEffect.shareInstance().getMakeupPath(6), "pupils_config.json"));
                        pupilsConfig = TextUtils.isEmpty(text) ? null : new Gson().fromJson(text, PupilsConfig.class);
                        List<?> pupils = pupilsConfig == null || pupilsConfig.getMakeupPupils() == null
                                ? new ArrayList<>() : pupilsConfig.getMakeupPupils();
                        uiHandler.post(() -> callBack.onSuccess(pupils));
                    } catch (Exception e) {
                        uiHandler.post(() -> callBack.onError(e));
                    }
                });
        }
    }

    public void loadGifts(FBConfigCallBack<List<GiftConfig.FbGift>> callBack) {
        worker.execute(() -> {
            try {
                String text = readConfigFile(this, configPath(FBEffect.shareInstance().getARItemPathBy(2), "gifts.json"));
                giftConfig = TextUtils.isEmpty(text) ? null : new Gson().fromJson(text, GiftConfig.class);
                List<GiftConfig.FbGift> gifts = giftConfig == null || giftConfig.getFbGifts() == null
                        ? new ArrayList<>() : giftConfig.getFbGifts();
                uiHandler.post(() -> callBack.onSuccess(gifts));
            } catch (Exception e) {
                uiHandler.post(() -> callBack.onError(e));
            }
        });
    }

    /** Writes the lipstick list back (type 0; other makeup types have no save file). */
    public void saveLipstickConfig(int type, String content) {
        worker.execute(new FBConfigTools$29(this, type, content));
    }

    // ---- loaded configs ----

    public FBEffectFilterConfig getEffectFilterConfig() {
        return effectFilterConfig;
    }

    public LightMakeupConfig getLightMakeupConfig() {
        return lightMakeupConfig;
    }

    public GiftConfig getGiftConfig() {
        return giftConfig;
    }

    public GestureConfig getGestureConfig() {
        return gestureConfig;
    }

    public LipstickConfig getLipstickConfig() {
        return lipstickConfig;
    }

    public FBHairConfig getHairConfig() {
        return hairConfig;
    }

    static FBEffectFilterConfig getEffectFilterConfig(FBConfigTools tools) {
        return tools.effectFilterConfig;
    }

    static void setEffectFilterConfig(FBConfigTools tools, FBEffectFilterConfig config) {
        tools.effectFilterConfig = config;
    }

    static FBBeautyFilterConfig getStyleFilterConfig(FBConfigTools tools) {
        return tools.styleFilterConfig;
    }

    static FBFunnyFilterConfig getFunnyFilterConfig(FBConfigTools tools) {
        return tools.funnyFilterConfig;
    }

    static void setFunnyFilterConfig(FBConfigTools tools, FBFunnyFilterConfig config) {
        tools.funnyFilterConfig = config;
    }

    static LightMakeupConfig getLightMakeupConfig(FBConfigTools tools) {
        return tools.lightMakeupConfig;
    }

    static void setLightMakeupConfig(FBConfigTools tools, LightMakeupConfig config) {
        tools.lightMakeupConfig = config;
    }

    static FBHairConfig getHairConfig(FBConfigTools tools) {
        return tools.hairConfig;
    }

    static void setHairConfig(FBConfigTools tools, FBHairConfig config) {
        tools.hairConfig = config;
    }

    static void setGestureConfig(FBConfigTools tools, GestureConfig config) {
        tools.gestureConfig = config;
    }

    static FBStickerConfig getStickerConfig(FBConfigTools tools) {
        return tools.stickerConfig;
    }

    static void setStickerConfig(FBConfigTools tools, FBStickerConfig config) {
        tools.stickerConfig = config;
    }

    static FBMaskConfig getMaskConfig(FBConfigTools tools) {
        return tools.maskConfig;
    }

    static void setMaskConfig(FBConfigTools tools, FBMaskConfig config) {
        tools.maskConfig = config;
    }

    static FBWatermarkConfig getWatermarkConfig(FBConfigTools tools) {
        return tools.watermarkConfig;
    }

    static void setWatermarkConfig(FBConfigTools tools, FBWatermarkConfig config) {
        tools.watermarkConfig = config;
    }

    static LipstickConfig getLipstickConfig(FBConfigTools tools) {
        return tools.lipstickConfig;
    }

    static EyebrowConfig getEyebrowConfig(FBConfigTools tools) {
        return tools.eyebrowConfig;
    }

    static BlushConfig getBlushConfig(FBConfigTools tools) {
        return tools.blushConfig;
    }

    static EyeshadowConfig getEyeshadowConfig(FBConfigTools tools) {
        return tools.eyeshadowConfig;
    }

    static EyelineConfig getEyelineConfig(FBConfigTools tools) {
        return tools.eyelineConfig;
    }

    static EyelashConfig getEyelashConfig(FBConfigTools tools) {
        return tools.eyelashConfig;
    }

    static void setConfig(FBConfigTools tools, LipstickConfig config) {
        tools.lipstickConfig = config;
    }

    static void setConfig(FBConfigTools tools, EyebrowConfig config) {
        tools.eyebrowConfig = config;
    }

    static void setConfig(FBConfigTools tools, BlushConfig config) {
        tools.blushConfig = config;
    }

    static void setConfig(FBConfigTools tools, EyeshadowConfig config) {
        tools.eyeshadowConfig = config;
    }

    static void setConfig(FBConfigTools tools, EyelineConfig config) {
        tools.eyelineConfig = config;
    }

    static void setConfig(FBConfigTools tools, EyelashConfig config) {
        tools.eyelashConfig = config;
    }

    static void setConfig(FBConfigTools tools, FBBeautyFilterConfig config) {
        tools.styleFilterConfig = config;
    }

    // ---- config files ----

    private static String configPath(String folder, String fileName) {
        return folder + File.separator + fileName;
    }

    static String getEffectFilterPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getFilterPath(), "effect_filter_config.json");
    }

    static String getStyleFilterPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getFilterPath(), "style_filter_config.json");
    }

    static String getFunnyFilterPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getFilterPath(), "funny_filter_config.json");
    }

    static String getFilterPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getFilterPath(), "filter_config.json");
    }

    static String getLightMakeupPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getStylePath(), "light_makeup_config.json");
    }

    static String getHairPath(FBConfigTools tools) {
        return configPath(FBConfig.getResourcePath(tools.context) + File.separator + "hair", "hair_config.json");
    }

    static String getGesturePath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getGestureEffectPath(), "gesture_config.json");
    }

    static String getStickerPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getARItemPathBy(0), "sticker_config.json");
    }

    static String getPropPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getARItemPathBy(0), "prop_config.json");
    }

    static String getMaskPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getARItemPathBy(1), "masks.json");
    }

    static String getWatermarkPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getARItemPathBy(3), "watermarks.json");
    }

    static String getTextPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getARItemPathBy(3), "text_config.json");
    }

    static String getBeautyPath(FBConfigTools tools) {
        return configPath(FBConfig.getBeautyPath(tools.context), "beauty_config.json");
    }

    static String getLipstickPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getMakeupPath(0), "lipstick_config.json");
    }

    static String getEyebrowPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getMakeupPath(1), "eyebrow_config.json");
    }

    static String getBlushPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getMakeupPath(2), "blush_config.json");
    }

    static String getEyeshadowPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getMakeupPath(3), "eyeshadow_config.json");
    }

    static String getEyelinePath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getMakeupPath(4), "eyeline_config.json");
    }

    static String getEyelashPath(FBConfigTools tools) {
        return configPath(FBEffect.shareInstance().getMakeupPath(5), "eyelash_config.json");
    }

    static String getAssetDir(FBConfigTools tools) {
        return ASSET_DIR;
    }

    /** The file's text (UTF-8), or "" when there is no such file. */
    static String readConfigFile(FBConfigTools tools, String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    static String readFile(FBConfigTools tools, String path) throws IOException {
        return readConfigFile(tools, path);
    }

    /** A bundled asset's text (UTF-8): dir/name in the app's assets. */
    static String readAsset(FBConfigTools tools, String dir, String name) throws IOException {
        try (InputStream in = tools.context.getAssets().open(dir + "/" + name)) {
            return readAll(in);
        }
    }

    /** Writes the text to the file, making its folder first; an empty path or content writes nothing. */
    static void saveFile(FBConfigTools tools, String content, String path) {
        if (TextUtils.isEmpty(path) || content == null) {
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "saveFile " + path, e);
        }
    }

    static void writeConfigFile(FBConfigTools tools, String content, String path) {
        saveFile(tools, content, path);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
