/*
 * Value object over two HashMaps whose equality and hash both handle each map null-safely.
 * hashCode adds the two map hashes, with a null map counting as 0, which keeps the hashes of equal
 * objects equal. The fields are public and mutable, so a hash taken while the object sits in a set
 * goes stale if either map changes.
 */
package app.map;

import java.util.HashMap;

public final class MapParams {
    public HashMap params;

    public HashMap extras;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (MapParams.class == o.getClass()) {
                final MapParams mapParams = (MapParams) o;
                return java.util.Objects.equals(this.params, mapParams.params)
                        && java.util.Objects.equals(this.extras, mapParams.extras);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = 0;
        int hashCode;
        if (this.params != null) {
            hashCode = this.params.hashCode();
        } else {
            hashCode = 0;
        }
        if (this.extras != null) {
            n = this.extras.hashCode();
        }
        return hashCode + n;
    }
}
