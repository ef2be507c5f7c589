package com.bumptech.glide;

/**
 * The project's own base of the encoded request bundles (HeaderBundle), left by the obfuscator in
 * Glide's package (Glide has no class of this name). A bundle is what LocationHelper.fromLocation
 * hands back: the encoded request body, unset when encoding failed.
 */
public abstract class BundleBase extends SharedBase {
    public byte[] body;
}
