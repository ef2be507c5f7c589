/*
 * Carries a sender's profile, content and interaction counts; Lombok's @Data generates the
 * accessors.
 */
package com.cynoria.message.entity;

import lombok.Data;

@Data
public class SenderInfo {
    private String nickName;
    private String avatar;
    private Long userId;
    private String content;
    /**
     * For a boolean named isLike, Lombok generates isLike() and setLike(), not getIsLike().
     */
    private boolean isLike; // 是否点赞
    private int commentCount;
}
