package app.location3;

import app.collection.CollectionConfig;

/** What a collection manager is set up with: the collection config its collector runs by. */
public class CollectionSettings {
    public CollectionConfig config;

    public CollectionSettings(CollectionConfig config) {
        this.config = config;
    }
}
