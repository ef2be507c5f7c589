/*
 * Holds the integer ID of this module's single dimension resource.
 */
package com.cynoria.moments;

public final class R$dimen {
  public static int comment_bottom_sheet_height = 2131165272;

  private R$dimen() {}
}
