/*
 * Builds file-system paths to the beauty-effect resource folders. Every getter appends a fixed
 * folder name to getResourcePath. That base is either the static resourcePath, when
 * isResourcePathCustomised is true, or "fbeffect" under the app's internal files directory. All
 * settings are static mutable fields shared across the process.
 */
package com.calnorel.facebeauty;

import android.content.Context;

import java.io.File;

public class FBConfig {
    public static boolean isLog = true;
    public static boolean isResourcePathCustomised;
    /**
     * Returned as is whenever isResourcePathCustomised is true, so it must be set before that flag
     * is turned on.
     */
    public static String resourcePath = "";
    public static String resourceUrl = "";

    /**
     * Plain string concatenation, so a null base becomes the text "null" at the front of the
     * result.
     */
    public static String getAISegEffectPath(Context context) {
        return getResourcePath(context) + File.separator + "aiseg_effect";
    }

    public static String getAvatarPath(Context context) {
        return getResourcePath(context) + File.separator + "3d_effect";
    }

    public static String getBeautyPath(Context context) {
        return getResourcePath(context) + File.separator + "beauty";
    }

    public static String getChromaKeyingPath(Context context) {
        return getResourcePath(context) + File.separator + "gsseg_effect";
    }

    public static String getFilterPath(Context context) {
        return getResourcePath(context) + File.separator + "filter";
    }

    public static String getGestureEffectPath(Context context) {
        return getResourcePath(context) + File.separator + "gesture_effect";
    }

    public static String getGiftPath(Context context) {
        return getResourcePath(context) + File.separator + "gift";
    }

    public static String getLicensePath(Context context) {
        return getResourcePath(context) + File.separator + "lic";
    }

    public static String getMakeupPath(Context context) {
        return getResourcePath(context) + File.separator + "makeup";
    }

    public static String getMaskPath(Context context) {
        return getResourcePath(context) + File.separator + "mask";
    }

    public static String getModelPath(Context context) {
        return getResourcePath(context) + File.separator + "model";
    }

    public static String getStickerPath(Context context) {
        return getResourcePath(context) + File.separator + "sticker";
    }

    public static String getStylePath(Context context) {
        return getResourcePath(context) + File.separator + "style";
    }

    public static String getWatermarkPath(Context context) {
        return getResourcePath(context) + File.separator + "watermark";
    }

    /**
     * Example: with no custom path and a files directory <filesDir>, this returns
     * <filesDir>/fbeffect, and getBeautyPath returns <filesDir>/fbeffect/beauty.
     */
    public static String getResourcePath(Context context) {
        if (isResourcePathCustomised) {
            return resourcePath;
        }
        // Going through the application context makes the result the same whichever Context is
        // passed in.
        File filesDir = context.getApplicationContext().getFilesDir();
        if (filesDir != null) {
            return filesDir.getAbsolutePath() + File.separator + "fbeffect";
        }
        return null;
    }
}
