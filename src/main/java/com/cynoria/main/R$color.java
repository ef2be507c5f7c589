/*
 * Holds int color resource IDs; the private constructor blocks instantiation.
 */
package com.cynoria.main;

public final class R$color {
  public static int bottom_nav_color_selector = 2131099715;

  public static int color_0C53DE = 2131099739;

  public static int color_D9F5FA = 2131099774;

  private R$color() {
  }
}
