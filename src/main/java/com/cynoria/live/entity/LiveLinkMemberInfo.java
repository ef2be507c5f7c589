/*
 * Carries a team state and the list of linked members, with value equality over both fields;
 * equals, hashCode and toString all read them through the getters.
 */
package com.cynoria.live.entity;

import java.util.List;
import java.util.Objects;

public class LiveLinkMemberInfo {
    private List<MemberInfoList> memberInfoList;
    private Integer teamState;

    /**
     * equals asks the other object's canEqual, so a subclass that narrows canEqual refuses
     * equality with a plain instance in both directions.
     */
    public boolean canEqual(Object o) {
        return o instanceof LiveLinkMemberInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveLinkMemberInfo)) {
            return false;
        }
        LiveLinkMemberInfo that = (LiveLinkMemberInfo) o;
        if (!that.canEqual(this)) {
            return false;
        }
        // List equality goes element by element in order and uses MemberInfoList.equals, so the
        // same members in another order make the objects unequal.
        return Objects.equals(getTeamState(), that.getTeamState())
                && Objects.equals(getMemberInfoList(), that.getMemberInfoList());
    }

    public List<MemberInfoList> getMemberInfoList() {
        return memberInfoList;
    }

    public Integer getTeamState() {
        return teamState;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + (getTeamState() == null ? 43 : getTeamState().hashCode());
        result = result * 59 + (getMemberInfoList() == null ? 43 : getMemberInfoList().hashCode());
        return result;
    }

    public void setMemberInfoList(List<MemberInfoList> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }

    public void setTeamState(Integer teamState) {
        this.teamState = teamState;
    }

    @Override
    public String toString() {
        return "LiveLinkMemberInfo(memberInfoList=" + getMemberInfoList() + ", teamState=" + getTeamState() + ")";
    }
}
