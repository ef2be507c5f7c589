/*
 * Describes one member of a link session: ids for the record, the link room, the anchor, the live
 * room and the member, plus nickname, avatar, gender and team type. equals, hashCode and toString
 * cover all nine fields, so two members match only when every field matches. LiveLinkMemberInfo
 * depends on this equality when it compares its member lists.
 */
package com.cynoria.live.entity;

import java.util.Objects;

public class MemberInfoList {
    /*id*/
    private String id;
    /*连线房间id*/
    private String linkRoomId;
    /*主播id*/
    private String anchorUserId;
    /*直播间房间号*/
    private String liveRoomNo;
    /*成员id*/
    private String memberUserId;
    /*成员昵称*/
    private String nickName;
    /*成员头像*/
    private String avatar;
    /*成员性别*/
    private int gender;
    //队伍类型
    private Integer teamType;

    /**
     * equals checks this method on the other object, so overriding it in a subclass makes equals
     * refuse to mix base and subclass instances.
     */
    public boolean canEqual(Object o) {
        return o instanceof MemberInfoList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberInfoList)) {
            return false;
        }
        MemberInfoList that = (MemberInfoList) o;
        if (!that.canEqual(this)) {
            return false;
        }
        // gender is an int compared with == first, and teamType is a nullable Integer compared
        // with Objects.equals. The ids are compared as strings, so "12" and "012" differ.
        return getGender() == that.getGender()
                && Objects.equals(getTeamType(), that.getTeamType())
                && Objects.equals(getId(), that.getId())
                && Objects.equals(getLinkRoomId(), that.getLinkRoomId())
                && Objects.equals(getAnchorUserId(), that.getAnchorUserId())
                && Objects.equals(getLiveRoomNo(), that.getLiveRoomNo())
                && Objects.equals(getMemberUserId(), that.getMemberUserId())
                && Objects.equals(getNickName(), that.getNickName())
                && Objects.equals(getAvatar(), that.getAvatar());
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLinkRoomId() {
        return linkRoomId;
    }

    public String getLiveRoomNo() {
        return liveRoomNo;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Boxed and possibly null, unlike gender, which defaults to 0.
     */
    public Integer getTeamType() {
        return teamType;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Fields hash in the same order equals compares them, each step multiplying by 59. gender
        // adds its raw value and each null reference adds 43: with gender 0 and teamType null, the
        // first two steps give 59, then 3524. This keeps equal members hashing alike.
        result = result * 59 + getGender();
        result = result * 59 + (getTeamType() == null ? 43 : getTeamType().hashCode());
        result = result * 59 + (getId() == null ? 43 : getId().hashCode());
        result = result * 59 + (getLinkRoomId() == null ? 43 : getLinkRoomId().hashCode());
        result = result * 59 + (getAnchorUserId() == null ? 43 : getAnchorUserId().hashCode());
        result = result * 59 + (getLiveRoomNo() == null ? 43 : getLiveRoomNo().hashCode());
        result = result * 59 + (getMemberUserId() == null ? 43 : getMemberUserId().hashCode());
        result = result * 59 + (getNickName() == null ? 43 : getNickName().hashCode());
        result = result * 59 + (getAvatar() == null ? 43 : getAvatar().hashCode());
        return result;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkRoomId(String linkRoomId) {
        this.linkRoomId = linkRoomId;
    }

    public void setLiveRoomNo(String liveRoomNo) {
        this.liveRoomNo = liveRoomNo;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTeamType(Integer teamType) {
        this.teamType = teamType;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order, not the equals order, and prints null fields as
        // "null".
        return "MemberInfoList(id=" + getId() + ", linkRoomId=" + getLinkRoomId() + ", anchorUserId="
                + getAnchorUserId() + ", liveRoomNo=" + getLiveRoomNo() + ", memberUserId=" + getMemberUserId()
                + ", nickName=" + getNickName() + ", avatar=" + getAvatar() + ", gender=" + getGender() + ", teamType="
                + getTeamType() + ")";
    }
}
