package data;

/**
 * Key-value store of the user's upload counters; writes take effect on commit().
 */
public interface IUserProfile {
    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    void commit();
}
