/*
 * Holds one mutable OfflineMapItemView reference that can be read and replaced through a public
 * field.
 */
package app.map;

public final class ManagerHolder {
    public OfflineMapItemView manager;
}
