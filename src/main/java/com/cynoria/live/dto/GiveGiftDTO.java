/*
 * Holds a gift-giving request: anchor user id, gift id and gift count, through plain accessors
 * with no validation.
 */
package com.cynoria.live.dto;

/**
 * 赠送礼物信息
 */
public class GiveGiftDTO {
    /**
     * 主播用户id
     */
    private Long anchorUserId;
    /**
     * 礼物id
     */
    private Long giftId;
    /**
     * 送礼数量
     */
    private int giftNumber;

    public Long getAnchorUserId() {
        return this.anchorUserId;
    }

    public Long getGiftId() {
        return this.giftId;
    }

    /**
     * giftNumber is a primitive int, so an unset count reads as 0, while the two ids are Long and
     * stay null until set.
     */
    public int getGiftNumber() {
        return this.giftNumber;
    }

    public void setAnchorUserId(final Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setGiftId(final Long giftId) {
        this.giftId = giftId;
    }

    public void setGiftNumber(final int giftNumber) {
        this.giftNumber = giftNumber;
    }
}
