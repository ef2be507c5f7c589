/*
 * Three synchronization modes; their ordinals index the SyncModeMappings switch table.
 */
package ui;

public enum SyncMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
