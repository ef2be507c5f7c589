/*
 * Callback contract for ending one gift display, implemented by LayoutDismissAction.
 */
package app.gift.overlay;

public interface GiftDismissible {
    void dismiss();
}
