/*
 * Holds a user's invite summary: earnings, invitee count, balance, binding flag and the inviter's
 * nickname.
 */
package com.cynoria.user.entity;

import lombok.Data;

/**
 * Lombok names the boolean's accessors isBinding() and setBinding().
 */
@Data
public class InviteStatistics {

    /**
     * 邀请收益
     */
    private double inviterIncome;

    /**
     * 邀请人数
     */
    private int inviterNumber;

    /**
     * 余额
     */
    private Long inviterBalance;

    /**
     * 是否绑定邀请人
     */
    private boolean isBinding;
    /**
     * 上邀请人昵称
     */
    private String upperNickName;
}
