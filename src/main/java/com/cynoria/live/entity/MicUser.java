/*
 * Pairs a user's IM id string with a numeric user id, both nullable and exposed only through plain
 * getters and setters.
 */
package com.cynoria.live.entity;

public class MicUser {
    //im user id
    private String imUserId;
    //普通用户 id
    private Integer userId;

    public String getImUserId() {
        return imUserId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
