/*
 * Touch listener that reports every event as handled, so the view's own touch handling never sees
 * it.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {

    public final int kind;

    public ConsumingTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Both branches return true, so kind never changes the result.
        switch (kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
