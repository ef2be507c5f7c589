package app.bottomsheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet dialog of the image menus. A tap outside the sheet cancels it while the dialog
 * is cancelable and the theme's windowCloseOnTouchOutside allows it (read once, on the first such
 * tap; attributeLoaded records that it was read).
 */
public class CancelOnTouchDialog extends BottomSheetDialog {
    public boolean touchCancelEnabled = true;
    public boolean attributeLoaded;
    public boolean windowCloseOnTouchOutside;

    public CancelOnTouchDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        touchCancelEnabled = cancelable;
    }
}
