package com.calnorel.fb_effect.model;

import android.content.Context;

import com.calnorel.fb_effect.R;

/** The face shape presets of the face shape list; FBFaceShapeValue holds each one's reshape values. */
public enum FBFaceShape implements FBIconItem {
    NONE(R.string.fb_face_shape_none),
    CLASSIC(R.string.fb_face_shape_classic),
    SQUARE_FACE(R.string.fb_face_shape_square),
    LONG_FACE(R.string.fb_face_shape_long),
    ROUND_FACE(R.string.fb_face_shape_round),
    THIN_FACE(R.string.fb_face_shape_thin);

    private final int title;

    FBFaceShape(int title) {
        this.title = title;
    }

    public String getTitle(Context context) {
        return context.getString(title);
    }
}
