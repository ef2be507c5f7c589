/*
 * Holds one menu resource ID, bottom_nav_menu; the class cannot be instantiated.
 */
package com.cynoria.main;

public final class R$menu {
  public static int bottom_nav_menu = 2131623936;

  private R$menu() {
  }
}
