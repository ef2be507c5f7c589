/*
 * Models a viewer's display profile for a live room: id, nickname and avatar, the platform wealth
 * level with its icon and name, the contribution level with its icon and name, and a
 * mystery-person flag. All ten fields are set at once by the only constructor and can be changed
 * afterwards one by one through setters. The class does nothing beyond storing them.
 */
package com.cynoria.live.entity;

/**
 * 观众基础信息模型
 * <p>
 * 观众id: id
 * <p>
 * 昵称：nickName
 * <p>
 * 头像：avatar
 * <p>
 * 财富等级图标 平台的财富等级图标：wealthLevelIcon
 * <p>
 * 财富等级名 平台的财富等级名：wealthLevelName
 * <p>
 * 财富等级：wealthLevel
 * <p>
 * 贡献度等级： anchorLevel
 * <p>
 * 图标：anchorLevelIcon
 * <p>
 * 名字：anchorLevelName
 * <p>
 * 用户是否是神秘人状态，true表示神秘人 false表示正常用户：isMysteryPerson
 */
public class AudienceInfo {
    /*** 观众（用户）id **/
    private Long id;
    /*** 昵称 **/
    private String nickName;
    /*** 头像 **/
    private String avatar;
    /*** 平台的财富等级图标 **/
    private String wealthLevelIcon;
    /*** 平台的财富等级名 **/
    private String wealthLevelName;
    /*** 平台的财富等级 **/
    private Integer wealthLevel;
    /*** 贡献度等级 **/
    private Integer anchorLevel;
    /*** 贡献度等级图标 **/
    private String anchorLevelIcon;
    /*** 贡献度等级名字 **/
    private String anchorLevelName;
    /*** 用户是否是神秘人状态，true表示神秘人 false表示正常用户 **/
    private boolean isMysteryPerson;

    /**
     * Because this is the only declared constructor, Java supplies no no-argument one, so every
     * instance is built with all ten values in this order. The Integer levels and String fields
     * may be passed as null, while isMysteryPerson must be a real boolean.
     */
    public AudienceInfo(final Long id, final String nickName, final String avatar, final String wealthLevelIcon,
                        final String wealthLevelName, final Integer wealthLevel, final Integer anchorLevel,
                        final String anchorLevelIcon, final String anchorLevelName, final boolean isMysteryPerson) {
        this.id = id;
        this.nickName = nickName;
        this.avatar = avatar;
        this.wealthLevelIcon = wealthLevelIcon;
        this.wealthLevelName = wealthLevelName;
        this.wealthLevel = wealthLevel;
        this.anchorLevel = anchorLevel;
        this.anchorLevelIcon = anchorLevelIcon;
        this.anchorLevelName = anchorLevelName;
        this.isMysteryPerson = isMysteryPerson;
    }

    public Integer getAnchorLevel() {
        return this.anchorLevel;
    }

    public String getAnchorLevelIcon() {
        return this.anchorLevelIcon;
    }

    public String getAnchorLevelName() {
        return this.anchorLevelName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public Long getId() {
        return this.id;
    }

    public String getNickName() {
        return this.nickName;
    }

    /**
     * wealthLevel and anchorLevel are Integer wrappers and may hold null, unlike the primitive
     * mystery flag.
     */
    public Integer getWealthLevel() {
        return this.wealthLevel;
    }

    public String getWealthLevelIcon() {
        return this.wealthLevelIcon;
    }

    public String getWealthLevelName() {
        return this.wealthLevelName;
    }

    /**
     * The field is named isMysteryPerson but its accessors are isMysteryPerson() and
     * setMysteryPerson(), so tools that follow bean naming see a property called mysteryPerson.
     */
    public boolean isMysteryPerson() {
        return this.isMysteryPerson;
    }

    public void setAnchorLevel(final Integer anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorLevelIcon(final String anchorLevelIcon) {
        this.anchorLevelIcon = anchorLevelIcon;
    }

    public void setAnchorLevelName(final String anchorLevelName) {
        this.anchorLevelName = anchorLevelName;
    }

    public void setAvatar(final String avatar) {
        this.avatar = avatar;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setMysteryPerson(final boolean isMysteryPerson) {
        this.isMysteryPerson = isMysteryPerson;
    }

    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public void setWealthLevel(final Integer wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWealthLevelIcon(final String wealthLevelIcon) {
        this.wealthLevelIcon = wealthLevelIcon;
    }

    public void setWealthLevelName(final String wealthLevelName) {
        this.wealthLevelName = wealthLevelName;
    }
}
