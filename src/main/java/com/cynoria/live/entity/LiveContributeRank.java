/*
 * Carries one row of a contribution ranking: rank position, user identity, display fields and a
 * contribution score. The only constructor takes all seven values, and setters can change each of
 * them afterwards.
 */
package com.cynoria.live.entity;

import java.math.BigDecimal;

public class LiveContributeRank {
	/**
	 * 排名
	 */
	private Integer rankSort;
	/**
	 * 用户Id
	 */
	private Long userId;
	/**
	 * 昵称
	 */
	private String nickName;
	/**
	 * 头像
	 */
	private String avatar;
	
	private String wealthLevelIcon;
	/**
	 * 贡献度
	 */
	private BigDecimal contributionScore;
	private Long id;
	
	/**
	 * Several neighbouring parameters share a type (nickName, avatar and wealthLevelIcon are all
	 * String; userId and id are both Long), so swapped arguments compile without error.
	 */
	public LiveContributeRank(Integer rankSort, Long userId, String nickName, String avatar, String wealthLevelIcon, BigDecimal contributionScore, Long id) {
		this.rankSort = rankSort;
		this.userId = userId;
		this.nickName = nickName;
		this.avatar = avatar;
		this.wealthLevelIcon = wealthLevelIcon;
		this.contributionScore = contributionScore;
		this.id = id;
	}
	
	public String getAvatar() {
		return avatar;
	}
	
	/**
	 * Compare scores with compareTo rather than equals, because BigDecimal.equals also compares
	 * scale and treats 5.0 and 5.00 as different.
	 */
	public BigDecimal getContributionScore() {
		return contributionScore;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getNickName() {
		return nickName;
	}
	
	public Integer getRankSort() {
		return rankSort;
	}
	
	public Long getUserId() {
		return userId;
	}
	
	public String getWealthLevelIcon() {
		return wealthLevelIcon;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public void setContributionScore(BigDecimal contributionScore) {
		this.contributionScore = contributionScore;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public void setRankSort(Integer rankSort) {
		this.rankSort = rankSort;
	}
	
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	public void setWealthLevelIcon(String wealthLevelIcon) {
		this.wealthLevelIcon = wealthLevelIcon;
	}
}
