/*
 * Holds one moment as the lists use it: author ids and profile, text, creation time as a string,
 * location, like, comment and play counts, media links, a type and audit fields. Each field is a
 * wrapper type, so any value may be null, and unboxing a null count or flag throws
 * NullPointerException. The constructor takes all 20 values in the order the fields are declared,
 * and the rest is getters and setters.
 */
package com.cynoria.moments.entity;

/**
 * 动态
 */
public class Moments {
	private Long id;
	private Long userId;
	private String imUserId;
	private String avatar;
	private String nickName;
	private Integer gender;
	private String content;
	/**
	 * The creation time is kept as a string and is not parsed here.
	 */
	private String createTime;
	private Integer playCount;
	private String province;
	private String city;
	/**
	 * A Boolean, so it can be true, false or null; using a null value directly in a condition
	 * throws NullPointerException.
	 */
	private Boolean isLike;
	private Integer likeCount;
	private Integer commentCount;
	/**
	 * All image links share one string; nothing here splits it.
	 */
	private String imageLinks;
	private String videoLink;
	private String videoThumb;

	/**
	 * momentsType and auditState are plain numbers whose values are not defined in this class.
	 */
	private Integer momentsType;
	private Integer auditState;
	private String auditRejectReason;

	/**
	 * Many arguments share a type, such as the String fields or likeCount and commentCount as
	 * Integer, so passing two of them in the wrong order still compiles and stores them swapped.
	 */
	public Moments(Long id, Long userId, String imUserId, String avatar, String nickName, Integer gender, String content, String createTime, Integer playCount, String province, String city, Boolean isLike, Integer likeCount, Integer commentCount, String imageLinks, String videoLink, String videoThumb, Integer momentsType, Integer auditState, String auditRejectReason) {
		this.id = id;
		this.userId = userId;
		this.imUserId = imUserId;
		this.avatar = avatar;
		this.nickName = nickName;
		this.gender = gender;
		this.content = content;
		this.createTime = createTime;
		this.playCount = playCount;
		this.province = province;
		this.city = city;
		this.isLike = isLike;
		this.likeCount = likeCount;
		this.commentCount = commentCount;
		this.imageLinks = imageLinks;
		this.videoLink = videoLink;
		this.videoThumb = videoThumb;
		this.momentsType = momentsType;
		this.auditState = auditState;
		this.auditRejectReason = auditRejectReason;
	}

	public String getAuditRejectReason() {
		return auditRejectReason;
	}

	public Integer getAuditState() {
		return auditState;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCity() {
		return city;
	}

	public Integer getCommentCount() {
		return commentCount;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Integer getGender() {
		return gender;
	}

	public Long getId() {
		return id;
	}

	public String getImUserId() {
		return imUserId;
	}

	public String getImageLinks() {
		return imageLinks;
	}

	/**
	 * Named getIsLike rather than isLike and returns the Boolean as stored, which may be null.
	 */
	public Boolean getIsLike() {
		return isLike;
	}

	public Integer getLikeCount() {
		return likeCount;
	}

	public Integer getMomentsType() {
		return momentsType;
	}

	public String getNickName() {
		return nickName;
	}

	public Integer getPlayCount() {
		return playCount;
	}

	public String getProvince() {
		return province;
	}

	public Long getUserId() {
		return userId;
	}

	public String getVideoLink() {
		return videoLink;
	}

	public String getVideoThumb() {
		return videoThumb;
	}

	public void setAuditRejectReason(String auditRejectReason) {
		this.auditRejectReason = auditRejectReason;
	}

	public void setAuditState(Integer auditState) {
		this.auditState = auditState;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImUserId(String imUserId) {
		this.imUserId = imUserId;
	}

	public void setImageLinks(String imageLinks) {
		this.imageLinks = imageLinks;
	}

	public void setIsLike(Boolean isLike) {
		this.isLike = isLike;
	}

	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	public void setMomentsType(Integer momentsType) {
		this.momentsType = momentsType;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPlayCount(Integer playCount) {
		this.playCount = playCount;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setVideoLink(String videoLink) {
		this.videoLink = videoLink;
	}

	public void setVideoThumb(String videoThumb) {
		this.videoThumb = videoThumb;
	}
}
