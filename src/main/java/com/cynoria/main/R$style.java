/*
 * Holds int style resource IDs for the com.cynoria.main package; the class cannot be instantiated.
 */
package com.cynoria.main;

public final class R$style {
  public static int AppTheme = 2131951627;

  public static int Assist_Style = 2131951628;

  public static int CustomTabLayout = 2131951914;

  public static int HomeTabTextAppearance = 2131951923;

  public static int MainTheme = 2131951925;

  private R$style() {
  }
}
