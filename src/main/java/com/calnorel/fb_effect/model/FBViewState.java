/*
 * Lists thirty view states, HIDE first, with related states grouped by shared prefixes such as
 * BEAUTY_, FILTER_, AR_ and MAKEUP_.
 */
package com.calnorel.fb_effect.model;

public enum FBViewState {

    /**
     * Declared order fixes each constant's ordinal, so reordering or inserting constants changes
     * ordinal() and values() positions.
     */
    HIDE,
    MODE,
    BEAUTY_HAIR,
    AR,
    BEAUTY,
    FILTER,
    STICKER,
    MASK,
    BEAUTY_SKIN,
    BEAUTY_FACE_TRIM,
    FILTER_HAHA,
    FILTER_STYLE,
    AR_PROP,
    AR_STICKER,
    AR_MASK,
    AR_GIFT,
    AR_WATERMARK,
    FILTER_EFFECT,
    FACE_SHAPE,
    LIGHT_MAKEUP,
    BEAUTY_MAKE_UP,
    MAKEUP_OUT,
    MAKEUP_LIPSTICK,
    MAKEUP_EYEBROW,
    MAKEUP_BLUSH,
    MAKEUP_EYESHADOW,
    MAKEUP_EYELINE,
    MAKEUP_EYELASH,
    MAKEUP_BEAUTYPUPILS,
    BEAUTY_BODY

}
