/*
 * Enumerates the eight body-shaping adjustments, from long legs to breast augmentation.
 */
package com.calnorel.fb_effect.model;

/**
    <pre>
	功能说明:美体key
</pre>
 */

public enum BeautyBodyKey {
		long_legs, slimming_down, slender_waist, beautiful_shoulder, hip_repair, thin_thigh, swan_neck, breast_augmentation;
}
