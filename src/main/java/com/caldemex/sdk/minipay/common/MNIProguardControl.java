package com.caldemex.sdk.minipay.common;

/**
 * Marks the mini-pay SDK types that callers reach by name (models, enums, the API entry points),
 * so that obfuscation keeps their names.
 */
public interface MNIProguardControl {
}
