package bottomsheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps an edge-to-edge bottom sheet readable under the status bar: while the sheet's top is
 * behind the status bar, the sheet gets the bar's height as top padding and the bar's icons are
 * drawn light or dark as they were when the dialog opened.
 */
public class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View sheet;
    private final WindowInsetsCompat insets;
    private final int initialPaddingTop;
    private Window window;
    private boolean lightStatusBar;

    public InsetsCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
        this.initialPaddingTop = sheet == null ? 0 : sheet.getPaddingTop();
    }

    public void setWindow(Window window) {
        this.window = window;
        if (window != null) {
            lightStatusBar = new WindowInsetsControllerCompat(window, window.getDecorView()).isAppearanceLightStatusBars();
        }
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        apply(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        apply(bottomSheet);
    }

    private void apply(View bottomSheet) {
        int statusBar = insets.getSystemWindowInsetTop();
        View target = sheet != null ? sheet : bottomSheet;
        boolean underStatusBar = bottomSheet.getTop() < statusBar;
        target.setPadding(target.getPaddingLeft(), underStatusBar ? initialPaddingTop + statusBar - bottomSheet.getTop() : initialPaddingTop,
                target.getPaddingRight(), target.getPaddingBottom());
        if (window != null) {
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
        }
    }
}
