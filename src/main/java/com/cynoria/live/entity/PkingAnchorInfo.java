/*
 * Holds one side of a PK: the anchor's ids and nickname, the link channel, start and end times,
 * gift count, result, chatroom, team type and a robot user id. Equality and hashing use only
 * channelName, so two entries for the same channel count as one object whatever their other fields
 * hold.
 */
package com.cynoria.live.entity;

import java.util.Objects;

public class PkingAnchorInfo {
    //im user id
    private String imUserId;
    //主播 id
    private Long anchorUserId;
    //昵称
    private String nickName;
    /**
     * 连线通道名称, 两个对象相等与否只按此字段判断
     */
    private String channelName;
    /*PK的开始时间*/
    private Long pkStartTime;
    /*PK的结束时间*/
    private Long pkEndTime;
    /*参与pk方的礼物次数*/
    private int pkGiftCount;
    /*pk结果*/
    private int resultType;
    /*聊天室id*/
    private String chatroomId;
    /*队伍类型*/
    private int teamType;

    private String feedRobotUserId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // There is no canEqual step here, so a subclass instance with the same channelName equals
        // a plain one in both directions, unless the subclass overrides equals.
        if (!(o instanceof PkingAnchorInfo)) {
            return false;
        }
        PkingAnchorInfo that = (PkingAnchorInfo) o;
        // Two entries whose channel names are both null are equal, since Objects.equals treats two
        // nulls as equal.
        return Objects.equals(channelName, that.channelName);
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public String getFeedRobotUserId() {
        return feedRobotUserId;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getPkEndTime() {
        return pkEndTime;
    }

    public int getPkGiftCount() {
        return pkGiftCount;
    }

    public Long getPkStartTime() {
        return pkStartTime;
    }

    public int getResultType() {
        return resultType;
    }

    public int getTeamType() {
        return teamType;
    }

    @Override
    public int hashCode() {
        // Objects.hash over one value gives 31 plus that value's hash, or 31 for null, and it
        // agrees with equals because both read only channelName. In a HashSet, a second entry with
        // an existing channel name is not added and the first one stays.
        return Objects.hash(channelName);
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setFeedRobotUserId(String feedRobotUserId) {
        this.feedRobotUserId = feedRobotUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPkEndTime(Long pkEndTime) {
        this.pkEndTime = pkEndTime;
    }

    public void setPkGiftCount(int pkGiftCount) {
        this.pkGiftCount = pkGiftCount;
    }

    public void setPkStartTime(Long pkStartTime) {
        this.pkStartTime = pkStartTime;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }
}
