/*
 * Holds integer identifiers for the module's two style resources.
 */
package com.cynoria.message;

public final class R$style {
  public static int BottomDialog=0x7f130121;

  public static int MessageTabTextAppearance=0x7f13014a;

  private R$style() {
  }
}
