package app.map;

/**
 * Key of a CacheManager entry: the request url. Two keys with the same url are the same entry.
 */
public class CacheKey {
    public String url;

    public CacheKey(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheKey)) {
            return false;
        }
        String other = ((CacheKey) o).url;
        return url == null ? other == null : url.equals(other);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
