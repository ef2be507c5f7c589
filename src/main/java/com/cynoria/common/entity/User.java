/*
 * Holds one user's profile and live-room display data as a mutable bean, read and written through
 * getters and setters that do no validation or conversion. Most accessors return or assign one
 * field directly. Three getters derive their result instead. getCurrentUseIdNo picks between
 * fancyNumber and uniqueNo. getIsFancyNumber tests whether fancyNumber has visible content.
 * getIsHighQualityAnchor turns a null flag into false. Because nothing is checked, nulls and any
 * string formats pass straight through, and a setter's effect shows on the very next getter call.
 */
package com.cynoria.common.entity;

/**
 * Any instance may be only partly filled, so callers should expect null in every reference-typed
 * field that was never set, and 0 or false in the primitive ones.
 */
public class User {
    /**
     * id and userId are separate values; nothing in this class keeps them equal or derives one
     * from the other.
     */
    private Long id;
    private Long userId;
    /**
     * uniqueNo is the fallback and fancyNumber the preferred value when getCurrentUseIdNo chooses
     * which ID to show.
     */
    private String uniqueNo;
    private String fancyNumber;
    private String fancyNumberIcon;
    private String nickName;
    private String avatar;
    private String signature;
    /**
     * Gender, live state and the Integer flags below are stored as given, with no meaning assigned
     * to their codes here; unboxing a null one in caller code throws NullPointerException.
     */
    private Integer gender;
    private String province;
    private String city;
    private Integer liveState;
    private String imUserSig;
    /**
     * Times and dates in this class are kept as strings; nothing here parses, formats or compares
     * them.
     */
    private String lastLoginTime;
    private String imUserId;
    private String roomNo;
    private Integer isAnchor;
    private Integer isSuperLiveManage;
    private Integer isAuthenticate;
    private Long anchorUserId;
    private Long visitorNum;
    /**
     * Primitive, so it defaults to false; its accessors are isFollow and setFollow, which makes
     * the bean property name follow rather than isFollow.
     */
    private boolean isFollow;
    private Integer fansNum;
    private Integer followNum;
    private boolean isRoomManager = false;//是否为房管
    private String inviteCode;//邀请码
    private Integer isRobot; //是否是机器人
    /**
     * The wealthLevel and anchorLevel display strings form two parallel groups, each stored
     * independently of the numeric wealthLevel and anchorLevel fields.
     */
    private String mountAnimationUrl;
    private String nobleIcon;
    private String wealthLevelIcon;
    private String wealthLevelName;
    private String wealthLevelBgImg;
    private String wealthLevelBgColor;
    private String wealthLevelFontColor;
    private String wealthLevelImg;
    private String anchorLevelIcon;
    private String anchorLevelName;
    private String anchorLevelBgImg;
    private String anchorLevelBgColor;
    private String anchorLevelFontColor;
    private String anchorLevelImg;
    private Integer anchorLevel;
    private Integer wealthLevel;
    private String nobleName;
    private Integer nobleLevel;
    /**
     * Boxed so it can hold null; getIsHighQualityAnchor reads null the same as false.
     */
    private Boolean isHighQualityAnchor; //是否优质主播
    /**
     * Returned unchanged by its getter, null included, unlike the high-quality-anchor flag.
     */
    private Boolean isMysteryPerson; //是否是神秘人
    private Boolean mysteryPersonState; //神秘人是否生效
    private String mysteryPersonExpireTime;//神秘人过期时间
    private String currentUseIdNo;  //当前展示的ID
    private Long managerUserId;
    private String mobile;
    private String birthday;
    /**
     * These counters are int, so unset ones read as 0, never null as with fansNum and followNum;
     * setters accept any int, negatives included, and no method here increments them or compares a
     * count with its total.
     */
    private int avatarModifyCount;
    private int avatarModifyTotalCount;
    private int nicknameModifyCount;
    private int nicknameModifyTotalCount;
    private int renameCardCount;
    private String profession;
    private String zodiac;
    private String familyLevel;
    private String familyName;
    private boolean isFancyNumber;

    /**
     * Getters hand back the stored value as is, so unset fields come back null; only
     * getCurrentUseIdNo, getIsFancyNumber and getIsHighQualityAnchor compute their result.
     */
    public Integer getAnchorLevel() {
        return anchorLevel;
    }

    public String getAnchorLevelBgColor() {
        return anchorLevelBgColor;
    }

    public String getAnchorLevelBgImg() {
        return anchorLevelBgImg;
    }

    public String getAnchorLevelFontColor() {
        return anchorLevelFontColor;
    }

    public String getAnchorLevelIcon() {
        return anchorLevelIcon;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public String getAnchorLevelName() {
        return anchorLevelName;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAvatarModifyCount() {
        return avatarModifyCount;
    }

    public int getAvatarModifyTotalCount() {
        return avatarModifyTotalCount;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    /**
     * Picks the ID to show: fancyNumber when it has at least one non-whitespace character,
     * otherwise uniqueNo. For example, fancyNumber "888" yields "888", while fancyNumber "  " with
     * uniqueNo "1001" yields "1001". The result is null when fancyNumber is null or blank and
     * uniqueNo was never set.
     */
    public String getCurrentUseIdNo() {
        // The null test must come first; calling isBlank on a null fancyNumber would throw
        // NullPointerException.
        if (fancyNumber != null && !fancyNumber.isBlank()) {
            return fancyNumber;
        }
        return uniqueNo;
    }

    public String getFamilyLevel() {
        return familyLevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFancyNumber() {
        return fancyNumber;
    }

    public String getFancyNumberIcon() {
        return fancyNumberIcon;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public Integer getFollowNum() {
        return followNum;
    }

    public Integer getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getImUserSig() {
        return imUserSig;
    }
    
    public String getInviteCode() {
        return inviteCode;
    }

    public Integer getIsAnchor() {
        return isAnchor;
    }

    public Integer getIsAuthenticate() {
        return isAuthenticate;
    }

    /**
     * Derives the flag from fancyNumber on each call. It is true only when fancyNumber holds a
     * non-whitespace code point. This is the same test isBlank uses, since both rely on
     * Character.isWhitespace, so it is true exactly when getCurrentUseIdNo returns fancyNumber.
     */
    public boolean getIsFancyNumber() {

        // A null fancyNumber returns false here because calling codePoints on it would throw.
        if (fancyNumber == null) {
            return false;
        }
        String s = fancyNumber;
        // For an empty string there are no code points, so allMatch returns true and the negation
        // gives false. For "  8 " the 8 fails isWhitespace, so the result is true.
        return !s.codePoints().allMatch(Character::isWhitespace);

    }

    public boolean getIsHighQualityAnchor() {
        // Null-safe unboxing: null and Boolean.FALSE both give false, and only a true value gives
        // true. The primitive return type means callers never receive null.
        return isHighQualityAnchor != null && isHighQualityAnchor;
    }

    /**
     * Boxed return, so callers must handle null before unboxing.
     */
    public Boolean getIsMysteryPerson() {
        return isMysteryPerson;
    }

    public Integer getIsRobot() {
        return isRobot;
    }

    public Integer getIsSuperLiveManage() {
        return isSuperLiveManage;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public Integer getLiveState() {
        return liveState;
    }

    public Long getManagerUserId() {
        return managerUserId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMountAnimationUrl() {
        return mountAnimationUrl;
    }

    public String getMysteryPersonExpireTime() {
        return mysteryPersonExpireTime;
    }

    public Boolean getMysteryPersonState() {
        return mysteryPersonState;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNicknameModifyCount() {
        return nicknameModifyCount;
    }

    public int getNicknameModifyTotalCount() {
        return nicknameModifyTotalCount;
    }

    public String getNobleIcon() {
        return nobleIcon;
    }

    public Integer getNobleLevel() {
        return nobleLevel;
    }

    public String getNobleName() {
        return nobleName;
    }

    public String getProfession() {
        return profession;
    }

    public String getProvince() {
        return province;
    }

    public int getRenameCardCount() {
        return renameCardCount;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getSignature() {
        return signature;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getVisitorNum() {
        return visitorNum;
    }

    public Integer getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthLevelBgColor() {
        return wealthLevelBgColor;
    }

    public String getWealthLevelBgImg() {
        return wealthLevelBgImg;
    }

    public String getWealthLevelFontColor() {
        return wealthLevelFontColor;
    }

    public String getWealthLevelIcon() {
        return wealthLevelIcon;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    public String getWealthLevelName() {
        return wealthLevelName;
    }

    public String getZodiac() {
        return zodiac;
    }

    /**
     * Returns the primitive field, false unless setFollow was called with true.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public boolean isRoomManager() {
        return isRoomManager;
    }

    /**
     * Setters assign the argument directly, with no checks. Setting a numeric level does not
     * update that level's name, icon or color strings.
     */
    public void setAnchorLevel(Integer anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorLevelBgColor(String anchorLevelBgColor) {
        this.anchorLevelBgColor = anchorLevelBgColor;
    }

    public void setAnchorLevelBgImg(String anchorLevelBgImg) {
        this.anchorLevelBgImg = anchorLevelBgImg;
    }

    public void setAnchorLevelFontColor(String anchorLevelFontColor) {
        this.anchorLevelFontColor = anchorLevelFontColor;
    }

    public void setAnchorLevelIcon(String anchorLevelIcon) {
        this.anchorLevelIcon = anchorLevelIcon;
    }

    public void setAnchorLevelImg(String anchorLevelImg) {
        this.anchorLevelImg = anchorLevelImg;
    }

    public void setAnchorLevelName(String anchorLevelName) {
        this.anchorLevelName = anchorLevelName;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarModifyCount(int avatarModifyCount) {
        this.avatarModifyCount = avatarModifyCount;
    }

    public void setAvatarModifyTotalCount(int avatarModifyTotalCount) {
        this.avatarModifyTotalCount = avatarModifyTotalCount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrentUseIdNo(String currentUseIdNo) {
        this.currentUseIdNo = currentUseIdNo;
    }

    public void setFamilyLevel(String familyLevel) {
        this.familyLevel = familyLevel;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * A new fancyNumber changes what getCurrentUseIdNo and getIsFancyNumber return on their next
     * call, since both read this field directly.
     */
    public void setFancyNumber(String fancyNumber) {
        this.fancyNumber = fancyNumber;
    }

    public void setFancyNumberIcon(String fancyNumberIcon) {
        this.fancyNumberIcon = fancyNumberIcon;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    /**
     * Writes isFollow through the bean property name follow, matching the isFollow getter.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowNum(Integer folowNum) {
        this.followNum = folowNum;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setImUserSig(String imUserSig) {
        this.imUserSig = imUserSig;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsAnchor(Integer isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setIsAuthenticate(Integer isAuthenticate) {
        this.isAuthenticate = isAuthenticate;
    }

    /**
     * Accepts null, which getIsHighQualityAnchor later reports as false.
     */
    public void setIsHighQualityAnchor(Boolean highQualityAnchor) {
        isHighQualityAnchor = highQualityAnchor;
    }

    /**
     * Stores null as given; getIsMysteryPerson will then return null rather than false.
     */
    public void setIsMysteryPerson(Boolean isMysteryPerson) {
        this.isMysteryPerson = isMysteryPerson;
    }

    public void setIsRobot(Integer isRobot) {
        this.isRobot = isRobot;
    }

    public void setIsSuperLiveManage(Integer isSuperLiveManage) {
        this.isSuperLiveManage = isSuperLiveManage;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLiveState(Integer liveState) {
        this.liveState = liveState;
    }

    public void setManagerUserId(Long managerUserId) {
        this.managerUserId = managerUserId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMountAnimationUrl(String mountAnimationUrl) {
        this.mountAnimationUrl = mountAnimationUrl;
    }

    public void setMysteryPersonExpireTime(String mysteryPersonExpireTime) {
        this.mysteryPersonExpireTime = mysteryPersonExpireTime;
    }

    public void setMysteryPersonState(Boolean mysteryPersonState) {
        this.mysteryPersonState = mysteryPersonState;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNicknameModifyCount(int nicknameModifyCount) {
        this.nicknameModifyCount = nicknameModifyCount;
    }

    public void setNicknameModifyTotalCount(int nicknameModifyTotalCount) {
        this.nicknameModifyTotalCount = nicknameModifyTotalCount;
    }

    public void setNobleIcon(String nobleIcon) {
        this.nobleIcon = nobleIcon;
    }

    public void setNobleLevel(Integer nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRenameCardCount(int renameCardCount) {
        this.renameCardCount = renameCardCount;
    }

    /**
     * Pairs with isRoomManager to form the bean property roomManager over the isRoomManager field.
     */
    public void setRoomManager(boolean roomManager) {
        isRoomManager = roomManager;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * uniqueNo only appears through getCurrentUseIdNo when fancyNumber is null or blank;
     * getUniqueNo returns it regardless.
     */
    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVisitorNum(Long visitorNum) {
        this.visitorNum = visitorNum;
    }

    /**
     * Stored independently of the wealthLevel display strings; the name, icon, image and colors
     * keep their old values unless set separately.
     */
    public void setWealthLevel(Integer wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWealthLevelBgColor(String wealthLevelBgColor) {
        this.wealthLevelBgColor = wealthLevelBgColor;
    }

    public void setWealthLevelBgImg(String wealthLevelBgImg) {
        this.wealthLevelBgImg = wealthLevelBgImg;
    }

    public void setWealthLevelFontColor(String wealthLevelFontColor) {
        this.wealthLevelFontColor = wealthLevelFontColor;
    }

    public void setWealthLevelIcon(String wealthLevelIcon) {
        this.wealthLevelIcon = wealthLevelIcon;
    }

    public void setWealthLevelImg(String wealthLevelImg) {
        this.wealthLevelImg = wealthLevelImg;
    }

    public void setWealthLevelName(String wealthLevelName) {
        this.wealthLevelName = wealthLevelName;
    }

    /**
     * Stored as given; nothing here derives or checks it against birthday.
     */
    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }
}
