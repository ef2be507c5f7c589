/*
 * Pairs a user's profile snapshot with the room it concerns, filled in one step through the
 * ten-argument constructor, while Lombok adds accessors, equals, hashCode and toString.
 */
package com.cynoria.user.entity;

import lombok.Data;

@Data
public class KickOutBanWords {

    /**
     * 房间id
     */
    private String roomId;
    /**
     * 房间名称
     */
    private String roomName;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户昵称
     */
    private String userName;
    /**
     * 用户头像
     */
    private String userHead;
    /**
     * 用户性别
     */
    private int sex;
    /**
     * 财富等级
     */
    private int level;
    /**
     * 持有钻石
     */
    private int diamond;
    /**
     * 签名
     */
    private String signature;
    /**
     * 是否是靓号
     */
    private boolean isBeauty;

    public KickOutBanWords(String roomId, String roomName, String userId, String userName, String userHead, int sex, int level, int diamond, String signature, boolean isBeauty) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.userId = userId;
        this.userName = userName;
        this.userHead = userHead;
        this.sex = sex;
        this.level = level;
        this.diamond = diamond;
        this.signature = signature;
        this.isBeauty = isBeauty;
    }
}
