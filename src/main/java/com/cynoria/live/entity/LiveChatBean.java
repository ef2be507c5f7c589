/*
 * Holds the fields of one chat entry as a mutable bean with only the implicit no-argument
 * constructor, so every field starts as null, false or 0 until a setter runs; the class does no
 * checks or conversion.
 */
package com.cynoria.live.entity;

public class LiveChatBean
{
	private Long userId;
	private String nickName;
	private String content;
	private String nobleIcon;
	private String wealthLevelIcon;
	/**
	 * Primitive, so an entry whose type was never set reads back as 0 rather than null.
	 */
	private int type;
	
	/**
	 * The boolean fields are read by isFanClub(), isRoomManager() and isMysteryPerson() and
	 * written by setFanClub(), setRoomManager() and setMysteryPerson(), so their bean property
	 * names drop the is prefix.
	 */
	private boolean isFanClub;
	private boolean isRoomManager;
	private boolean isMysteryPerson;
	private String fancyNumber;
	/**
	 * Boxed, unlike the boolean flags above, so getIsSuperLiveManage() returns null when never
	 * set, and unboxing that into an int throws.
	 */
	private Integer isSuperLiveManage;
	
	
	public String getContent() {
		return content;
	}
	
	public String getFancyNumber() {
		return fancyNumber;
	}
	
	public Integer getIsSuperLiveManage() {
		return isSuperLiveManage;
	}
	
	public String getNickName() {
		return nickName;
	}
	
	public String getNobleIcon() {
		return nobleIcon;
	}
	
	public int getType() {
		return type;
	}
	public Long getUserId() {
		return userId;
	}
	
	public String getWealthLevelIcon() {
		return wealthLevelIcon;
	}
	
	public boolean isFanClub() {
		return isFanClub;
	}
	
	public boolean isMysteryPerson() {
		return isMysteryPerson;
	}
	
	public boolean isRoomManager() {
		return isRoomManager;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setFanClub(boolean fanClub) {
		isFanClub = fanClub;
	}
	
	public void setFancyNumber(String fancyNumber) {
		this.fancyNumber = fancyNumber;
	}
	
	public void setIsSuperLiveManage(Integer isSuperLiveManage) {
		this.isSuperLiveManage = isSuperLiveManage;
	}
	
	public void setMysteryPerson(boolean mysteryPerson) {
		isMysteryPerson = mysteryPerson;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public void setNobleIcon(String nobleIcon) {
		this.nobleIcon = nobleIcon;
	}
	
	public void setRoomManager(boolean roomManager) {
		isRoomManager = roomManager;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	public void setWealthLevelIcon(String wealthLevelIcon) {
		this.wealthLevelIcon = wealthLevelIcon;
	}
}
