/*
 * Holds one row of an income ranking: a rank position, the anchor's user id and display details,
 * and three BigDecimal scores. No equals or hashCode is declared, so two rows compare by identity
 * only, even when every field matches.
 */
package com.cynoria.live.entity;

import java.math.BigDecimal;

public class LiveIncomeRank {
    //当前排名
    private Integer rankSort;
    //主播用户id
    private Long id;
    //昵称
    private String nickName;
    //头像
    private String avatar;
    //财富等级
    private String wealthLevelIcon;
    //总分
    private BigDecimal totalScore;
    //幸运礼物分
    private BigDecimal luckyScore;
    //高级礼物分
    private BigDecimal premiumScore;

    /**
     * Takes every field at once in declaration order. The three scores are stored as passed:
     * nothing here derives totalScore from luckyScore and premiumScore or checks any argument for
     * null. A null rankSort stays null rather than being unboxed.
     */
    public LiveIncomeRank(Integer rankSort, Long id, String nickName, String avatar, String wealthLevelIcon, BigDecimal totalScore, BigDecimal luckyScore, BigDecimal premiumScore) {
        this.rankSort = rankSort;
        this.id = id;
        this.nickName = nickName;
        this.avatar = avatar;
        this.wealthLevelIcon = wealthLevelIcon;
        this.totalScore = totalScore;
        this.luckyScore = luckyScore;
        this.premiumScore = premiumScore;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getId() {
        return id;
    }

    public BigDecimal getLuckyScore() {
        return luckyScore;
    }

    public String getNickName() {
        return nickName;
    }

    public BigDecimal getPremiumScore() {
        return premiumScore;
    }

    public Integer getRankSort() {
        return rankSort;
    }

    public BigDecimal getTotalScore() {
        return totalScore;
    }

    public String getWealthLevelIcon() {
        return wealthLevelIcon;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLuckyScore(BigDecimal luckyScore) {
        this.luckyScore = luckyScore;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPremiumScore(BigDecimal premiumScore) {
        this.premiumScore = premiumScore;
    }

    public void setRankSort(Integer rankSort) {
        this.rankSort = rankSort;
    }

    public void setTotalScore(BigDecimal totalScore) {
        this.totalScore = totalScore;
    }

    public void setWealthLevelIcon(String wealthLevelIcon) {
        this.wealthLevelIcon = wealthLevelIcon;
    }
}
