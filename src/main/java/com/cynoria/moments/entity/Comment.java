/*
 * Holds one comment, made of its author's name and avatar, its text and a list of replies of the
 * same type, plus reply paging state: whether replies are shown, which reply page is current, the
 * total reply count and whether more remain. It has only getters and setters, and no code ties
 * these fields to each other.
 */
package com.cynoria.moments.entity;

import java.util.ArrayList;
import java.util.List;

public class Comment {

	private Long id;

	private String nickName;

	private String avatar;

	private String content;

	private boolean isExpanded;

	/**
	 * Reply paging starts at page 1, and hasMoreReplies starts true until a caller clears it.
	 */
	private int currentReplyPage = 1;

	private int totalReplies;

	private boolean hasMoreReplies = true;

	private List<Comment> replies;

	public Comment(Long id, String nickName, String avatar, String content) {
		this.id = id;
		this.nickName = nickName;
		this.avatar = avatar;
		this.content = content;
		// Every comment starts with its own empty reply list, so getReplies is not null unless
		// setReplies is given null.
		this.replies = new ArrayList<>();
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public int getCurrentReplyPage() {
		return currentReplyPage;
	}

	public Long getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this comment's replies.
	 */
	public List<Comment> getReplies() {
		return replies;
	}

	public int getTotalReplies() {
		return totalReplies;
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

	public void setContent(String content) {
		this.content = content;
	}

	public void setCurrentReplyPage(int currentReplyPage) {
		this.currentReplyPage = currentReplyPage;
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

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setReplies(List<Comment> replies) {
		this.replies = replies;
	}

	public void setTotalReplies(int totalReplies) {
		this.totalReplies = totalReplies;
	}
}
