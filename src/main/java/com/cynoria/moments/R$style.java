/*
 * Holds integer IDs for this module's style resources as static, non-final fields.
 */
package com.cynoria.moments;

public final class R$style {
  public static int BottomMomentCommentDialog = 2131951908;

  public static int BottomSheetDialogTheme = 2131951909;

  public static int MomentsTabTextAppearance = 2131951947;

  public static int RoundedBottomSheet = 2131951966;

  private R$style() {}
}
