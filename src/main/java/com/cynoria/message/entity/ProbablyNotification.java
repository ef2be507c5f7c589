/*
 * Holds one notification summary with type, text, icon, link, time and unread count. Lombok's
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.cynoria.message.entity;

import lombok.Data;

/**
 * 通知实体类
 */
@Data
public class ProbablyNotification {
    private Long id;
    private int type; // 1-官方通知 2-系统小秘书 3-动态消息
    private String title;
    private String content;
    private String icon;
    private String linkUrl;
    private String createTime; // 创建时间
    private int unreadNum;
}
