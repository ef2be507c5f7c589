/*
 * Maps eight style names to distinct int identifiers. The values rise in name order with
 * capitalised names first, so FullScreenDialog is lowest and line2 is highest.
 */
package com.cynoria.common;

public final class R$style {
    public static int FullScreenDialog = 2131951922;
    public static int ReportDialogTheme = 2131951965;
    public static int TransparentBottomSheet = 2131952392;
    public static int TransparentBottomSheetDialog = 2131952393;
    public static int bottomToTopAnim = 2131952772;
    public static int dialog = 2131952773;
    public static int dialog2 = 2131952774;
    public static int line2 = 2131952775;

    private R$style() {
    }
}
