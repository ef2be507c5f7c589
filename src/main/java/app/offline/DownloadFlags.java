/*
 * Holds a single mutable byte state that starts at -1.
 */
package app.offline;

public final class DownloadFlags {
    public byte state = -1;
}
