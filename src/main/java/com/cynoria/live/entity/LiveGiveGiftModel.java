/*
 * Holds the data for one gift-sending event: the gift, its sender, a win multiple and two counts.
 * The static create factory fills the fields from raw arguments and splits the number sent between
 * giftCount and giftGroupNumber. Otherwise the getters and setters only store and return values.
 */
package com.cynoria.live.entity;

/**
 * <p> 给主播刷礼物 </p>
 *
 * @package: com.cynoria.live.entity
 */

public class LiveGiveGiftModel {
	/**
	 * Both counts start at 0, so a model built with new and never set reports zero of each.
	 */
	private int giftCount = 0;//礼物数量
	
	private int giftGroupNumber = 0;//集成送多少次
	private String giftId;//礼物id
	
	private String giftName;//礼物名字
	private String giftPic;//礼物图片
	
	/**
	 * Kept as text; nothing in this class parses it as a number.
	 */
	private String luckyGiftWinMultiple;//礼物中奖倍数
	private String sendUserAvatar;//给主播刷礼物的用户头像
	
	private String sendUserId;//给主播刷礼物的用户id
	
	private String sendUserName;//给主播刷礼物的用户名称
	
	public static LiveGiveGiftModel create (String id, String name, int nums, String pic, String sendId, String sendName, String sendAvatar, String luckyGiftWinMultiple) {
		LiveGiveGiftModel giveGiftModel = new LiveGiveGiftModel();
		giveGiftModel.setGiftId(id);
		giveGiftModel.setGiftName(name);
		// When nums is above 1, the number goes into giftGroupNumber and giftCount becomes 1, so
		// nums 10 gives count 1 and group 10. When nums is 1, the count is 1 and the group stays
		// 0. A value of 0 or below is copied into giftCount unchanged.
		if (nums > 1) {
			giveGiftModel.setGiftGroupNumber(nums);
			giveGiftModel.setGiftCount(1);
		} else {
			giveGiftModel.setGiftCount(nums);
		}
		giveGiftModel.setGiftPic(pic);
		giveGiftModel.setSendUserId(sendId);
		giveGiftModel.setSendUserName(sendName);
		giveGiftModel.setSendUserAvatar(sendAvatar);
		giveGiftModel.setLuckyGiftWinMultiple(luckyGiftWinMultiple);
		return giveGiftModel;
	}
	
	public int getGiftCount()
	{
		return giftCount;
	}
	
	public int getGiftGroupNumber()
	{
		return giftGroupNumber;
	}
	
	public String getGiftId()
	{
		return giftId;
	}
	
	public String getGiftName()
	{
		return giftName;
	}
	
	public String getGiftPic()
	{
		return giftPic;
	}
	
	public String getLuckyGiftWinMultiple()
	{
		return luckyGiftWinMultiple;
	}
	
	public String getSendUserAvatar()
	{
		return sendUserAvatar;
	}
	
	public String getSendUserId()
	{
		return sendUserId;
	}
	
	public String getSendUserName()
	{
		return sendUserName;
	}
	
	public void setGiftCount(int giftCount)
	{
		this.giftCount = giftCount;
	}
	
	public void setGiftGroupNumber(int giftGroupNumber)
	{
		this.giftGroupNumber = giftGroupNumber;
	}
	
	public void setGiftId(String giftId)
	{
		this.giftId = giftId;
	}
	
	public void setGiftName(String giftName)
	{
		this.giftName = giftName;
	}
	
	public void setGiftPic(String giftPic)
	{
		this.giftPic = giftPic;
	}
	
	public void setLuckyGiftWinMultiple(String luckyGiftWinMultiple)
	{
		this.luckyGiftWinMultiple = luckyGiftWinMultiple;
	}
	
	public void setSendUserAvatar(String sendUserAvatar)
	{
		this.sendUserAvatar = sendUserAvatar;
	}
	
	public void setSendUserId(String sendUserId)
	{
		this.sendUserId = sendUserId;
	}
	
	public void setSendUserName(String sendUserName)
	{
		this.sendUserName = sendUserName;
	}
}
