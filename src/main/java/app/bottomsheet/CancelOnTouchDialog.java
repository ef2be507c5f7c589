package app.bottomsheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import bottomsheet.InsetsCallback;

/**
 * The bottom sheet dialog of the image menus. A tap outside the sheet cancels it while the dialog
 * is cancelable and the theme's windowCloseOnTouchOutside allows it (read once, on the first such
 * tap; attributeLoaded records that it was read).
 */
public class CancelOnTouchDialog extends BottomSheetDialog {
    public boolean touchCancelEnabled = true;
    public boolean attributeLoaded;
    public boolean windowCloseOnTouchOutside;
    /** The sheet view and the callback that keeps it clear of the status bar (set when insets arrive). */
    public FrameLayout sheetContainer;
    public InsetsCallback insetsCallback;

    public CancelOnTouchDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        touchCancelEnabled = cancelable;
    }

    @Override
    protected void onStart() {
        super.onStart();
        sheetContainer = findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }
}
