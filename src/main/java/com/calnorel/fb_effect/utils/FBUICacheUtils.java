package com.calnorel.fb_effect.utils;

import com.calnorel.fb_effect.model.BeautyBody;
import com.calnorel.fb_effect.model.FBFaceShape;

/** The strength each body item and face shape was last set to (0-100), kept in the panel cache. */
public class FBUICacheUtils {

    public static int getBeautyBodyValue(BeautyBody beautyBody) {
        return (Integer) SharedPreferencesUtil.get("beauty_body_" + beautyBody.name(), 0);
    }

    public static void setBeautyBodyValue(BeautyBody beautyBody, int value) {
        SharedPreferencesUtil.put("beauty_body_" + beautyBody.name(), value);
    }

    public static int getFaceShapeValue(FBFaceShape faceShape) {
        return (Integer) SharedPreferencesUtil.get("face_shape_" + faceShape.name(), 50);
    }

    public static void setFaceShapeValue(FBFaceShape faceShape, int value) {
        SharedPreferencesUtil.put("face_shape_" + faceShape.name(), value);
    }
}
