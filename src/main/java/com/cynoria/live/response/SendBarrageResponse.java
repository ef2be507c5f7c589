/*
 * Mutable data holder pairing a BigDecimal balance, null until set, with an int contribution score
 * that reads 0 until set; getters and setters pass values straight through.
 */
package com.cynoria.live.response;

import java.math.BigDecimal;

public class SendBarrageResponse {

    // 账户最新余额
    private BigDecimal balance;
    // 直播间累计贡献值
    private int totalContributionScore;

    public BigDecimal getBalance() {
        return balance;
    }

    public int getTotalContributionScore() {
        return totalContributionScore;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setTotalContributionScore(int totalContributionScore) {
        this.totalContributionScore = totalContributionScore;
    }
}
