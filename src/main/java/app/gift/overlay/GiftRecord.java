/*
 * Holds one shown gift: its layout, its model and its last merge time.
 */
package app.gift.overlay;

import com.cynoria.live.entity.LiveGiveGiftModel;
import com.cynoria.live.widget.LeftGiftsItemLayout;

public final class GiftRecord {
    public LeftGiftsItemLayout layout;
    public LiveGiveGiftModel giftModel;
    public long lastUpdateTime;
}
