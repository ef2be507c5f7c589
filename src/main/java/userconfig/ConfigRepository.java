package userconfig;

import base.KeyValueStore;

/** Where fetched user configs are kept. */
public class ConfigRepository {
    public final Settings settings = new Settings();

    public static class Settings {
        public Object store = new KeyValueStore();
    }
}
