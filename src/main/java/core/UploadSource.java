package core;

/**
 * The configuration an upload manager is created with; the defaults serve every upload here.
 */
public final class UploadSource {
}
