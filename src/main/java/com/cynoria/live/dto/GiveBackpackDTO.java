/*
 * Holds a backpack-giving request: anchor user id, backpack id and count, through plain accessors
 * with no validation.
 */
package com.cynoria.live.dto;

/**
 * 赠送背包信息
 */
public class GiveBackpackDTO {
    /**
     * 主播用户id
     */
    private Long anchorUserId;
    /**
     * 背包id
     */
    private Long backpackId;
    /**
     * 赠送数量
     */
    private int givingNum;

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public Long getBackpackId() {
        return backpackId;
    }

    /**
     * The count is a primitive int, so an unset value reads as 0, not null.
     */
    public int getGivingNum() {
        return this.givingNum;
    }

    public void setAnchorUserId(final Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setBackpackId(final Long backpackId) {
        this.backpackId = backpackId;
    }

    public void setGivingNum(final int givingNum) {
        this.givingNum = givingNum;
    }
}
