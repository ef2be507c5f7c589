package app.gift.overlay;

import com.cynoria.live.widget.LeftGiftsItemLayout;

/**
 * Posted to a side gift banner's handler. kind 0 (addGiftCount, 10 ms after an update met a
 * running number animation) shows the next count; kind 1 (GiftStateChecker, 2000 ms after the
 * last count was shown) and kind 2 (tryDismiss called off the UI thread) run the dismissal on
 * the banner's thread.
 */
public final class GiftRunnable implements Runnable {
    public final LeftGiftsItemLayout layout;
    public final int kind;

    public GiftRunnable(LeftGiftsItemLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                layout.updateGiftNumber(layout.currentNum + 1);
                return;
            case 1:
            case 2:
            default:
                layout.tryDismiss();
                return;
        }
    }
}
