/*
 * Holds the anchor profile shown in a live room: id, avatar, nickname, a unique number, an
 * optional fancy number and whether the viewer follows the anchor. getCurrentUseIdNo chooses which
 * of the two numbers to display, and everything else is plain storage.
 */
package com.cynoria.live.entity;

/**
 * 直播间主播信息
 */
public class LiveAnchorInfo {
    /*** id **/
    private Long id;
    /*** 头像 **/
    private String avatar;
    /*** 昵称 **/
    private String nickName;
    /*** 唯一编码 **/
    private String uniqueNo;
    /*** 靓号 **/
    private String fancyNumber;
    /*** 是否关注此用户 **/
    private boolean isFollow;

    public String getAvatar() {
        return this.avatar;
    }

    /**
     * 靓号不为空白时返回靓号，否则返回唯一编码
     */
    public String getCurrentUseIdNo() {
        // Scans by code point and returns at the first non-whitespace character. A null, empty or
        // all-whitespace fancy number falls through to uniqueNo. The fancy number is returned
        // untrimmed, so " 88" comes back with its leading space.
        if (this.fancyNumber != null) {
            final int strLen = this.fancyNumber.length();
            int offset = 0;
            while (offset < strLen) {
                final int cp = this.fancyNumber.codePointAt(offset);
                if (!Character.isWhitespace(cp)) return this.fancyNumber;
                offset += Character.charCount(cp);
            }
        }
        return this.uniqueNo;
    }

    public String getFancyNumber() {
        return this.fancyNumber;
    }

    public Long getId() {
        return this.id;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getUniqueNo() {
        return this.uniqueNo;
    }

    public boolean isFollow() {
        return this.isFollow;
    }

    public void setAvatar(final String avatar) {
        this.avatar = avatar;
    }

    public void setFancyNumber(final String fancyNumber) {
        this.fancyNumber = fancyNumber;
    }

    public void setFollow(final boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public void setUniqueNo(final String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
