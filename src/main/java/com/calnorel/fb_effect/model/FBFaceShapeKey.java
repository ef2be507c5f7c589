/*
 * Names the face-shape presets, with NONE as the no-shape choice.
 */
package com.calnorel.fb_effect.model;

/**
    <pre>
	功能说明:脸型key
</pre>
 */

public enum FBFaceShapeKey {
    NONE, CLASSIC, SQUARE_FACE, LONG_FACE, ROUND_FACE,THIN_FACE;
}
