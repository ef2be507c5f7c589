/*
 * Carries the details of one gift sent to a host: gift identity and kind, the count for this send,
 * unit and total price, image links, display flags and a stay time. It is a plain mutable bean
 * with the default constructor, so every boxed field is null until set. Nothing here derives the
 * total from the unit price and count; each value holds exactly what was set.
 */
package com.cynoria.live.entity;

import java.math.BigDecimal;

/**
 * <p>给主播刷礼物</p>
 *
 * @package: com.cynoria.live.entity
 */

public class LiveGiveGiftMsg {
	/**
	 * 礼物ID
	 */
	private Long giftId;
	/**
	 * 礼物名称
	 */
	private String giftName;
	/**
	 * 礼物类型
	 */
	private Integer giftType;
	/**
	 * 标记类型
	 */
	private Integer markType;
	/**
	 * 礼物数量(本次礼物数量)
	 */
	private Integer giftCount;
	/**
	 * 当前总价
	 */
	private BigDecimal giftTotalPrice;
	/**
	 * 礼物单价
	 */
	private BigDecimal giftPrice;
	/**
	 * 礼物图片
	 */
	private String imageUrl;
	/**
	 * 礼物动态图片
	 */
	private String dynamicImage;
	
	/**
	 * 是否动态礼物(0:否;1:是)
	 */
	private Integer isDynamic;
	
	/**
	 * 是否发全站广播消息(0.否 1:是)
	 */
	private int isBroadcast;
	
	/**
	 * 动态礼物展示效果
	 */
	private Integer dynamicShowType;
	/**
	 * 停留时长
	 */
	private BigDecimal stayTime;
	/**
	 * Boxed like isDynamic, so it reads back null when never set.
	 */
	private Integer isBarrage;
	
	public String getDynamicImage() {
		return dynamicImage;
	}
	
	public Integer getDynamicShowType() {
		return dynamicShowType;
	}
	
	public Integer getGiftCount() {
		return giftCount;
	}
	
	/**
	 * The gift id is a Long here, while LiveGiveGiftModel keeps it as a String, so passing it
	 * between the two needs a conversion.
	 */
	public Long getGiftId() {
		return giftId;
	}
	
	public String getGiftName() {
		return giftName;
	}
	
	public BigDecimal getGiftPrice() {
		return giftPrice;
	}
	
	/**
	 * Returns only what was stored; with a giftCount of 3 and a giftPrice of 10, the total is
	 * still null until setGiftTotalPrice is called.
	 */
	public BigDecimal getGiftTotalPrice() {
		return giftTotalPrice;
	}
	
	public Integer getGiftType() {
		return giftType;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public Integer getIsBarrage() {
		return isBarrage;
	}
	
	/**
	 * A primitive int, unlike the other flags, so an unset value reads as 0, never null.
	 */
	public int getIsBroadcast() {
		return isBroadcast;
	}
	
	public Integer getIsDynamic() {
		return isDynamic;
	}
	
	public Integer getMarkType() {
		return markType;
	}
	
	/**
	 * Stored as given; this class fixes no unit for it.
	 */
	public BigDecimal getStayTime() {
		return stayTime;
	}
	
	public void setDynamicImage(String dynamicImage) {
		this.dynamicImage = dynamicImage;
	}
	
	public void setDynamicShowType(Integer dynamicShowType) {
		this.dynamicShowType = dynamicShowType;
	}
	
	public void setGiftCount(Integer giftCount) {
		this.giftCount = giftCount;
	}
	
	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}
	
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	
	public void setGiftPrice(BigDecimal giftPrice) {
		this.giftPrice = giftPrice;
	}
	
	public void setGiftTotalPrice(BigDecimal giftTotalPrice) {
		this.giftTotalPrice = giftTotalPrice;
	}
	
	public void setGiftType(Integer giftType) {
		this.giftType = giftType;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setIsBarrage(Integer isBarrage) {
		this.isBarrage = isBarrage;
	}
	
	public void setIsBroadcast(int isBroadcast) {
		this.isBroadcast = isBroadcast;
	}
	
	public void setIsDynamic(Integer isDynamic) {
		this.isDynamic = isDynamic;
	}
	
	public void setMarkType(Integer markType) {
		this.markType = markType;
	}
	
	public void setStayTime(BigDecimal stayTime) {
		this.stayTime = stayTime;
	}
}
