/*
 * Links the GiftDismissible callback to the queue manager. bindLayouts installs one per layout,
 * and dismissing it hands that layout to removeGift, which clears its record, resets it and
 * refills slots from the queue.
 */
package app.gift.overlay;

import com.cynoria.live.widget.LeftGiftsItemLayout;

public final class LayoutDismissAction implements GiftDismissible {
    public final int index;
    public final GiftQueueManager manager;
    public final LeftGiftsItemLayout layout;

    public LayoutDismissAction(GiftQueueManager manager, LeftGiftsItemLayout layout, int index) {
        this.index = index;
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public final void dismiss() {
        // Every branch, unknown indices included, performs the same removal.
        switch (this.index) {
            case 0:
            default:
                this.manager.removeGift(this.layout);
                return;
            case 1:
                this.manager.removeGift(this.layout);
                return;
            case 2:
                this.manager.removeGift(this.layout);
                return;
        }
    }
}
