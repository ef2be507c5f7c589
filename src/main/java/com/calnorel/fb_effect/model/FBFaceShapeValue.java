package com.calnorel.fb_effect.model;

/**
 * The reshape values of each face shape preset: reshape[i] is the level (0-100, at full strength)
 * for FBEffect.setReshape type i. FaceShapeFunction(i) reads value i.
 */
public enum FBFaceShapeValue {
    NONE_FACE_SHAPE(FBFaceShape.NONE),
    CLASSIC_FACE_SHAPE(FBFaceShape.CLASSIC, 30, 20, 10, 20),
    SQUARE_FACE_SHAPE(FBFaceShape.SQUARE_FACE, 20, 40, 30, 10),
    LONG_FACE_SHAPE(FBFaceShape.LONG_FACE, 20, 10, 0, 40),
    ROUND_FACE_SHAPE(FBFaceShape.ROUND_FACE, 30, 40, 20, 0),
    THIN_FACE_SHAPE(FBFaceShape.THIN_FACE, 20, 50, 30, 20);

    /** Number of reshape types a preset sets. */
    public static final int RESHAPE_COUNT = 20;

    public final FBFaceShape faceShapeEnum;
    private final int[] reshape = new int[RESHAPE_COUNT];

    /** levels: eye enlarging, cheek thinning, cheek narrowing, chin length; the other types stay 0. */
    FBFaceShapeValue(FBFaceShape faceShapeEnum, int... levels) {
        this.faceShapeEnum = faceShapeEnum;
        System.arraycopy(levels, 0, reshape, 0, levels.length);
    }

    public int getReshape(int type) {
        return reshape[type];
    }
}
