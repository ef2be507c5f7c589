package app.feature;

/** Asked to refresh what it shows. */
public interface FeatureCallback {
    void refresh();
}
