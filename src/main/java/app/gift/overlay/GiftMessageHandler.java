/*
 * Handler callback that steps a gift layout's count: message 1002 raises the shown number by one
 * and cancels the layout's subscription and pending runnable. Other codes return false, leaving
 * them to the Handler.
 */
package app.gift.overlay;

import android.os.Handler;
import android.os.Message;

import com.cynoria.live.widget.LeftGiftsItemLayout;

public final class GiftMessageHandler implements Handler.Callback {
    public final LeftGiftsItemLayout layout;

    public GiftMessageHandler(LeftGiftsItemLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        LeftGiftsItemLayout layout = this.layout;
        if (msg.what != 1002) {
            return false;
        }
        layout.updateGiftNumber(layout.currentNum + 1);
        layout.disposeSubscription();
        layout.cancelPendingRunnable();
        return true;
    }
}
