/*
 * Lombok-generated data holder pairing an invite type with an anchor id, both strings.
 */
package com.cynoria.live.entity;

import lombok.Data;

@Data
public class SendInviteInfo {

    /**
     * 发起邀请类型
     */
    private String inviteType;

    /**
     * 发起邀请主播ID
     */
    private String anchorId;
}
