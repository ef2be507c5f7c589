/*
 * Immutable pair of a GiftDialogFragment and a tab position, with no behaviour of its own.
 */
package app.live.dialog;

import androidx.annotation.NonNull;

public final class TabIndexHolder {
  public final int index;
  @NonNull public final GiftDialogFragment tabs;

  public TabIndexHolder(@NonNull GiftDialogFragment fragment, int pos) {
    this.index = pos;
    this.tabs = fragment;
  }
}
