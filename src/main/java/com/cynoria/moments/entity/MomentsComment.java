/*
 * Holds one comment on a moment, with the fields listed in the comment block below, a list of
 * replies of the same type and two flags for reply loading and display. The two constructors
 * differ: the no-argument one creates an empty reply list, while the one taking a nickname and
 * content leaves replies null. isLike and isTop are Integers here, unlike the Boolean isLike in
 * Moments, and every wrapper field may be null.
 */
package com.cynoria.moments.entity;

import java.util.ArrayList;
import java.util.List;

public class MomentsComment {
	//avatar	头像
	//city	城市
	//content	评论内容
	//createTime	创建时间
	//dislikeCount	踩的数量
	//id	评论id
	//isLike	是否点赞
	//isTop	是否是置顶评论
	//likeCount	赞的数量
	//location	位置
	//momentId	动态id
	//nickName	昵称
	//parentId	评论父id
	//replyCount	回复数量
	//toAvatar	回复谁的头像
	//toNickName	回复谁的昵称
	//toUserId	回复谁的userid
	//userId	评论人id

	private String avatar;
	private String city;
	private String content;
	private String createTime;
	private Integer dislikeCount;
	private Long id;
	/**
	 * isLike and isTop are stored as numbers, so callers compare values instead of testing a
	 * boolean; the values are not defined in this class.
	 */
	private Integer isLike;
	private Integer isTop;
	private Integer likeCount;
	private String location;
	private Long momentId;
	private String nickName;
	private Integer parentId;
	private Integer replyCount;
	private String toAvatar;
	private String toNickName;
	private Long toUserId;
	private Long userId;
	/**
	 * Either an empty list or null, depending on which constructor created the comment.
	 */
	private List<MomentsComment> replies;

	/**
	 * Not among the listed fields; hasMoreReplies starts true and isExpanded starts false.
	 */
	private boolean hasMoreReplies = true;
	private boolean isExpanded;

	/**
	 * Sets only nickname and content; replies stays null, so getReplies returns null for comments
	 * made this way until setReplies is called.
	 */
	public MomentsComment(String nickName, String content) {
		this.nickName = nickName;
		this.content = content;
	}

	/**
	 * Every field but replies stays null here; replies starts as an empty list.
	 */
	public MomentsComment() {
		this.replies = new ArrayList<>();
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCity() {
		return city;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Integer getDislikeCount() {
		return dislikeCount;
	}

	public Long getId() {
		return id;
	}

	public Integer getIsLike() {
		return isLike;
	}

	public Integer getIsTop() {
		return isTop;
	}

	public Integer getLikeCount() {
		return likeCount;
	}

	public String getLocation() {
		return location;
	}

	public Long getMomentId() {
		return momentId;
	}

	public String getNickName() {
		return nickName;
	}

	public Integer getParentId() {
		return parentId;
	}

	/**
	 * Returns the stored list itself, which may be null if the two-argument constructor was used.
	 */
	public List<MomentsComment> getReplies() {
		return replies;
	}

	public Integer getReplyCount() {
		return replyCount;
	}

	public String getToAvatar() {
		return toAvatar;
	}

	public String getToNickName() {
		return toNickName;
	}

	public Long getToUserId() {
		return toUserId;
	}

	public Long getUserId() {
		return userId;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public boolean isHasMoreReplies() {
		return hasMoreReplies;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDislikeCount(Integer dislikeCount) {
		this.dislikeCount = dislikeCount;
	}

	public void setExpanded(boolean expanded) {
		isExpanded = expanded;
	}

	public void setHasMoreReplies(boolean hasMoreReplies) {
		this.hasMoreReplies = hasMoreReplies;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsLike(Integer isLike) {
		this.isLike = isLike;
	}

	public void setIsTop(Integer isTop) {
		this.isTop = isTop;
	}

	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMomentId(Long momentId) {
		this.momentId = momentId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public void setReplies(List<MomentsComment> replies) {
		this.replies = replies;
	}

	public void setReplyCount(Integer replyCount) {
		this.replyCount = replyCount;
	}

	public void setToAvatar(String toAvatar) {
		this.toAvatar = toAvatar;
	}

	public void setToNickName(String toNickName) {
		this.toNickName = toNickName;
	}

	public void setToUserId(Long toUserId) {
		this.toUserId = toUserId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
