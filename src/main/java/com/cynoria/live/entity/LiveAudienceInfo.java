/*
 * Carries the current viewer's id and their fan club and room manager flags. The flags are Boolean
 * wrappers, so each reads null until set, which is distinct from false.
 */
package com.cynoria.live.entity;

/**
 * 当前观众信息
 */
public class LiveAudienceInfo {
    /**
     * id
     */
    private Long id;
    /**
     * 当前是否属于粉丝团
     */
    private Boolean isFanClub;
    /**
     * 当前是否属于房间管理员
     */
    private Boolean isRoomManager;

    public Long getId() {
        return this.id;
    }

    public Boolean getIsFanClub() {
        return this.isFanClub;
    }

    public Boolean getIsRoomManager() {
        return this.isRoomManager;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setIsFanClub(final Boolean isFanClub) {
        this.isFanClub = isFanClub;
    }

    public void setIsRoomManager(final Boolean isRoomManager) {
        this.isRoomManager = isRoomManager;
    }
}
