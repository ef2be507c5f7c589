package com.cynoria.message.entity;

import lombok.Data;

/**
 * 通知实体类
 */
@Data
public class Notification {
    /**
     * 通知ID
     */
    private Long id;

    /**
     * 接收者ID
     */
    private Long recipientUserId;

    /**
     * 发送者ID
     */
    private Long senderUserId;

    /**
     * 消息类型：1:官方通知，2:系统小秘书
     */
    private int messageType;

    /**
     * 具体消息类型
     */
    private int detailedType;

    /**
     * 消息标题
     */
    private String messageTitle;

    /**
     * 消息内容
     */
    private String messageContent;

    /**
     * 关联业务ID
     */
    private Long businessId;

    /**
     * 已读状态
     */
    private int isRead;

    /**
     * 创建时间
     */
    private String createTime;

}
