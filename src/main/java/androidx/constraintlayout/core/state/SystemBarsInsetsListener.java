package androidx.constraintlayout.core.state;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The project's own window-insets listener that the obfuscator left in constraintlayout's package
 * (constraintlayout has no class of this name). kind names the screen (18: password login); each pads
 * its edge-to-edge root by the system bars so no content sits under them.
 */
public final class SystemBarsInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public SystemBarsInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
