/*
 * Holds the anchor's user id, nickname and avatar, plus a room number and a channel name. The
 * fields are public, so callers can read or write them directly as well as through the getters and
 * setters. Nothing checks or converts the values.
 */
package com.cynoria.common.entity;

/**
 * @Description  接收房间的实体类
 */

public class ReceiverAnchorInfo {

    //主播用户id
    public Long anchorUserId;
    //主播昵称
    public String anchorNickName;
    //主播头像
    public String anchorAvatar;
    //直播房间编号(就是房间号)
    public String roomNo;
    /**
     * Public like the others, with no comment of its own and no check on its value.
     */
    public String channelName;

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setAnchorNickName(String anchorNickName) {
        this.anchorNickName = anchorNickName;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
