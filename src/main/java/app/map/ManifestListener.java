package app.map;

/** Told when a manifest configuration arrived. */
public interface ManifestListener {
    void handleManifestConfig(ManifestPayload manifestPayload);
}
