/*
 * A BundleBase subclass that carries a byte-array payload, which the constructor leaves null.
 */
package app.headers;

import types.ApiVersion;

import com.bumptech.glide.BundleBase;

import java.util.HashMap;

public final class HeaderBundle extends BundleBase {
    public byte[] payload;

    public HeaderBundle() {
        new ApiHeader();
        ApiVersion version = ApiVersion.UNKNOWN;
        new HashMap();
    }
}
