/*
 * Mutable data holder summarising a finished broadcast: viewer and new-fan counts, a gift total, a
 * contribution ranking list and the session length, each with a plain getter and setter.
 */
package com.cynoria.live.response;

import com.cynoria.live.entity.LiveContributeRank;

import java.util.List;

public class StopLiveResponse {

    // 总观看人数
    private int watchNumber;
    // 本次直播增加粉丝数
    private int newFansNumber;
    // 本次直播送礼总额
    private double giftTotalAmount;
    // 本次直播送礼贡献记录
    private List<? extends LiveContributeRank> contributionRank;
    // 本次直播时长
    private long liveTime;

    /**
     * The wildcard type accepts a list of any LiveContributeRank subtype; readers get elements as
     * LiveContributeRank but cannot add to the list through this type, except null.
     */
    public List<? extends LiveContributeRank> getContributionRank() {
        return contributionRank;
    }

    /**
     * Held as a double, so sums carry binary floating-point rounding, unlike the BigDecimal
     * amounts in the other response classes.
     */
    public double getGiftTotalAmount() {
        return giftTotalAmount;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public int getNewFansNumber() {
        return newFansNumber;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public void setContributionRank(List<? extends LiveContributeRank> contributionRank) {
        this.contributionRank = contributionRank;
    }

    public void setGiftTotalAmount(double giftTotalAmount) {
        this.giftTotalAmount = giftTotalAmount;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public void setNewFansNumber(int newFansNumber) {
        this.newFansNumber = newFansNumber;
    }

    public void setWatchNumber(int watchNumber) {
        this.watchNumber = watchNumber;
    }
}
