package com.cynoria.user.entity;

import lombok.Data;

/**
 * Lombok generates accessors and equals; unset boxed fields stay null, but the int isFollow reads
 * 0.
 */
@Data
public class FollowAndFans {
    // 用户id
    private Long userId;

    // 昵称
    private String nickName;

    // 头像
    private String avatar;

    // 性别
    private Integer gender;

    // 关注时间
    private String createTime;

    // 主播等级
    private String anchorLevelName;

    // 财富等级
    private String wealthLevelName;

    // 主播等级图标
    private String anchorLevelIcon;

    // 财富等级图标
    private String wealthLevelIcon;

    // 是否互相关注
    private int isFollow;
}
