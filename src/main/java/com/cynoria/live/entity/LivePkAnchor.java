/*
 * Describes an anchor with two possible displayed id numbers, a fancy number and a unique number.
 * getCurrentUseIdNo and getIsFancyNumber derive their values from fancyNumber on each call, not
 * from the currentUseIdNo and isFancyNumber fields.
 */
package com.cynoria.live.entity;

public class LivePkAnchor {
    //用户Id
    private Long id;
    //个性靓号
    private String fancyNumber;
    //正在使用中的id号码, 优先取靓号, 其次取唯一性编码
    private String currentUseIdNo;
    //昵称
    private String nickName;
    //唯一性编码
    private String uniqueNo;
    //头像
    private String avatar;
    //主播等级
    private String anchorLevelIcon;
    //是否使用了靓号
    private boolean isFancyNumber;
    //im user id
    private String imUserId;

    public String getAnchorLevelIcon() {
        return anchorLevelIcon;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCurrentUseIdNo() {
        // A fancy number counts as present only if it holds at least one non-whitespace code
        // point. For example, " 888" is returned unchanged, while "" or "   " falls through to
        // uniqueNo, which may itself be null.
        if (null != fancyNumber){
            if (fancyNumber.codePoints().anyMatch(codePoint -> !Character.isWhitespace(codePoint))){
                return fancyNumber;
            }
        }
        return uniqueNo;
    }

    public String getFancyNumber() {
        return fancyNumber;
    }

    public Long getId() {
        return id;
    }

    public String getImUserId() {
        return imUserId;
    }

    /**
     * Uses the same non-blank test as getCurrentUseIdNo, so it is true exactly when that getter
     * returns fancyNumber; a null fancyNumber gives false.
     */
    public boolean getIsFancyNumber() {
        if (null != fancyNumber){
            return fancyNumber.codePoints().anyMatch(codePoint -> !Character.isWhitespace(codePoint));
        }
        return false;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setAnchorLevelIcon(String anchorLevelIcon) {
        this.anchorLevelIcon = anchorLevelIcon;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrentUseIdNo(String currentUseIdNo) {
        this.currentUseIdNo = currentUseIdNo;
    }

    public void setFancyNumber(String fancyNumber) {
        this.fancyNumber = fancyNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
