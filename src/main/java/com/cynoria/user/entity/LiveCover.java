/*
 * Records a live cover image with its review state, review time and rejection reason, exposing
 * only Lombok getters and setters.
 */
package com.cynoria.user.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LiveCover {

    private Long id;
    /**
     * 图片
     */
    private String image;

    /**
     * 审核状态
     */
    private int auditState;
    /**
     * 审核时间
     */
    private String auditTime;
    /**
     * 审核原因
     */
    private String auditFailReason;
}
