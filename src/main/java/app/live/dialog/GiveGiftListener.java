/*
 * Receives a chosen gift, its counts and its total price when the gift is given.
 */
package app.live.dialog;

import com.cynoria.live.entity.LiveGiftItem;

import java.math.BigDecimal;

public interface GiveGiftListener {
    /**
     * 赠送礼物
     */
    void giveGiftClick(LiveGiftItem giftItem, int number, BigDecimal totalPrice, int giftNumbers);

}
