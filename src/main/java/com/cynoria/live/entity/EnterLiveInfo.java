/*
 * Gathers what a client receives on entering a live room into one response object: stream
 * addresses and tokens, chat room data, the anchor's and the current viewer's profiles, mic
 * connection and PK state, gift counts for two teams, and pricing. It only stores values, so
 * fields for features not in use can simply stay at their defaults. Object fields default to null,
 * the two int gift counts to 0 and the two boolean viewer flags to false.
 */
package com.cynoria.live.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 进入直播间返回信息
 */
public class EnterLiveInfo {

    /**
     * 主播的im服务用户id
     */
    private String anchorImUserId;
    /**
     * 主播获得收益
     */
    private BigDecimal anchorIncome;
    /**
     * 主播信息
     */
    private LiveAnchorInfo anchorUserVO;
    /**
     * 当前观众信息
     */
    private LiveAudienceInfo audienceUserVO;
    /**
     * 弹幕价格
     */
    private BigDecimal barragePrice;
    /**
     * 蓝队礼物数量
     */
    private int blueTeamGiftCount;
    /**
     * 频道号
     */
    private String channelName;
    /**
     * 直播房间聊天室id
     */
    private String chatroomId;
    /**
     * 房间聊天室警告信息
     */
    private String chatroomWarn;
    /**
     * PK贡献值
     */
    private BigDecimal contributionScore;
    /**
     * id
     */
    private Long id;
    /**
     * 当前是否开启连线模式
     */
    private Integer isOpenMic;
    /**
     * 当前是否是pk状态
     */
    private Integer isOpenPk;
    /**
     * 当前是否是粉丝团
     */
    private boolean isFanClub;
    /**
     * 当前是否是房间管理员
     */
    private boolean isRoomManager;
    /**
     * 连线房间PK信息列表
     */
    private List<PkingAnchorInfo> linkPkInfoList;
    /**
     * 连线房间频道号
     */
    private String linkRoomChannelName;
    /**
     * 连线房间直播token
     */
    private String linkRoomToken;
    /**
     * 水印类型（盖幕类型）
     */
    private Integer liveRoomType;
    /**
     * 直播间状态
     */
    private Integer liveState;
    /**
     * 直播token
     */
    private String liveToken;
    /**
     * 直播类型
     */
    private Integer liveType;
    /**
     * 连麦用户信息列表
     */
    private List<MicUser> micUserList;
    /**
     * 直播间主播im用户id
     */
    private String obsAnchorImUserId;
    /**
     * 开播类型
     */
    private Integer openType;
    /**
     * PK频道号
     */
    private String pkChannelName;
    /**
     * PK结束时间戳
     */
    private Long pkEndTime;
    /**
     * PK模式
     */
    private Integer pkMode;
    /**
     * 对方PK用户id
     */
    private Long pkUserId;
    /**
     * 直播拉流地址
     */
    private String pullFlowUrl;
    /**
     * 直播推流地址
     */
    private String pushFlowUrl;
    /**
     * 红队礼物数量
     */
    private int redTeamGiftCount;
    /**
     * 直播房间号
     **/
    private String roomNo;
    /**
     * 直播屏幕类型
     */
    private Integer screenType;
    /**
     * 主播用户id
     */
    private Long userAnchorId;

    /**
     * The anchor's IM user id. obsAnchorImUserId is a separate field and nothing here keeps the
     * two equal, so each is set on its own.
     */
    public String getAnchorImUserId() {
        return this.anchorImUserId;
    }

    /**
     * Amounts use BigDecimal, which keeps decimal values exact. Like barragePrice and
     * contributionScore, this amount is null until set.
     */
    public BigDecimal getAnchorIncome() {
        return this.anchorIncome;
    }

    /**
     * The anchor profile is a LiveAnchorInfo, whose getCurrentUseIdNo picks the fancy number when
     * it has a non-blank character and falls back to the unique number otherwise.
     */
    public LiveAnchorInfo getAnchorUserVO() {
        return this.anchorUserVO;
    }

    /**
     * The nested LiveAudienceInfo has its own Boolean isFanClub and isRoomManager fields alongside
     * this class's primitive ones. No code here links them, so each pair is set separately, and
     * the nested ones can be null where these read false.
     */
    public LiveAudienceInfo getAudienceUserVO() {
        return this.audienceUserVO;
    }

    public BigDecimal getBarragePrice() {
        return this.barragePrice;
    }

    /**
     * Blue and red team gift counts are primitive ints, so when never set they report 0 rather
     * than null.
     */
    public int getBlueTeamGiftCount() {
        return this.blueTeamGiftCount;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getChatroomId() {
        return this.chatroomId;
    }

    public String getChatroomWarn() {
        return this.chatroomWarn;
    }

    public BigDecimal getContributionScore() {
        return this.contributionScore;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * isOpenMic and isOpenPk are Integer flags, not booleans. Their getters are named getIsOpenMic
     * and getIsOpenPk, so bean-based serializers expose them under those same names, and they read
     * null until set.
     */
    public Integer getIsOpenMic() {
        return this.isOpenMic;
    }

    public Integer getIsOpenPk() {
        return this.isOpenPk;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object too;
     * the same holds for micUserList.
     */
    public List<PkingAnchorInfo> getLinkPkInfoList() {
        return this.linkPkInfoList;
    }

    public String getLinkRoomChannelName() {
        return this.linkRoomChannelName;
    }

    public String getLinkRoomToken() {
        return this.linkRoomToken;
    }

    public Integer getLiveRoomType() {
        return this.liveRoomType;
    }

    public Integer getLiveState() {
        return this.liveState;
    }

    /**
     * liveToken, pushFlowUrl and pullFlowUrl are plain strings with no format checks here, and
     * whatever is set is returned unchanged.
     */
    public String getLiveToken() {
        return this.liveToken;
    }

    public Integer getLiveType() {
        return this.liveType;
    }

    public List<MicUser> getMicUserList() {
        return this.micUserList;
    }

    public String getObsAnchorImUserId() {
        return this.obsAnchorImUserId;
    }

    public Integer getOpenType() {
        return this.openType;
    }

    public String getPkChannelName() {
        return this.pkChannelName;
    }

    /**
     * pkEndTime, pkMode, pkUserId and pkChannelName are all wrapper or reference types and stay
     * null unless something sets them.
     */
    public Long getPkEndTime() {
        return this.pkEndTime;
    }

    public Integer getPkMode() {
        return this.pkMode;
    }

    public Long getPkUserId() {
        return this.pkUserId;
    }

    public String getPullFlowUrl() {
        return this.pullFlowUrl;
    }

    public String getPushFlowUrl() {
        return this.pushFlowUrl;
    }

    public int getRedTeamGiftCount() {
        return this.redTeamGiftCount;
    }

    public String getRoomNo() {
        return this.roomNo;
    }

    public Integer getScreenType() {
        return this.screenType;
    }

    /**
     * userAnchorId is a Long separate from the id inside anchorUserVO, and nothing here requires
     * the two to match.
     */
    public Long getUserAnchorId() {
        return this.userAnchorId;
    }

    /**
     * The getters isFanClub() and isRoomManager() with setters setFanClub and setRoomManager make
     * bean tools see properties fanClub and roomManager, not the field names.
     */
    public boolean isFanClub() {
        return this.isFanClub;
    }

    public boolean isRoomManager() {
        return this.isRoomManager;
    }

    public void setAnchorImUserId(final String anchorImUserId) {
        this.anchorImUserId = anchorImUserId;
    }

    public void setAnchorIncome(final BigDecimal anchorIncome) {
        this.anchorIncome = anchorIncome;
    }

    public void setAnchorUserVO(final LiveAnchorInfo anchorUserVO) {
        this.anchorUserVO = anchorUserVO;
    }

    public void setAudienceUserVO(final LiveAudienceInfo audienceUserVO) {
        this.audienceUserVO = audienceUserVO;
    }

    public void setBarragePrice(final BigDecimal barragePrice) {
        this.barragePrice = barragePrice;
    }

    public void setBlueTeamGiftCount(final int blueTeamGiftCount) {
        this.blueTeamGiftCount = blueTeamGiftCount;
    }

    public void setChannelName(final String channelName) {
        this.channelName = channelName;
    }

    public void setChatroomId(final String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setChatroomWarn(final String chatroomWarn) {
        this.chatroomWarn = chatroomWarn;
    }

    public void setContributionScore(final BigDecimal contributionScore) {
        this.contributionScore = contributionScore;
    }

    public void setFanClub(final boolean isFanClub) {
        this.isFanClub = isFanClub;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setIsOpenMic(final Integer isOpenMic) {
        this.isOpenMic = isOpenMic;
    }

    public void setIsOpenPk(final Integer isOpenPk) {
        this.isOpenPk = isOpenPk;
    }

    /**
     * Stores the caller's list reference without copying, so the caller and this object share one
     * list afterwards.
     */
    public void setLinkPkInfoList(final List<PkingAnchorInfo> linkPkInfoList) {
        this.linkPkInfoList = linkPkInfoList;
    }

    public void setLinkRoomChannelName(final String linkRoomChannelName) {
        this.linkRoomChannelName = linkRoomChannelName;
    }

    public void setLinkRoomToken(final String linkRoomToken) {
        this.linkRoomToken = linkRoomToken;
    }

    public void setLiveRoomType(final Integer liveRoomType) {
        this.liveRoomType = liveRoomType;
    }

    public void setLiveState(final Integer liveState) {
        this.liveState = liveState;
    }

    public void setLiveToken(final String liveToken) {
        this.liveToken = liveToken;
    }

    public void setLiveType(final Integer liveType) {
        this.liveType = liveType;
    }

    public void setMicUserList(final List<MicUser> micUserList) {
        this.micUserList = micUserList;
    }

    public void setObsAnchorImUserId(final String obsAnchorImUserId) {
        this.obsAnchorImUserId = obsAnchorImUserId;
    }

    public void setOpenType(final Integer openType) {
        this.openType = openType;
    }

    public void setPkChannelName(final String pkChannelName) {
        this.pkChannelName = pkChannelName;
    }

    public void setPkEndTime(final Long pkEndTime) {
        this.pkEndTime = pkEndTime;
    }

    public void setPkMode(final Integer pkMode) {
        this.pkMode = pkMode;
    }

    public void setPkUserId(final Long pkUserId) {
        this.pkUserId = pkUserId;
    }

    public void setPullFlowUrl(final String pullFlowUrl) {
        this.pullFlowUrl = pullFlowUrl;
    }

    public void setPushFlowUrl(final String pushFlowUrl) {
        this.pushFlowUrl = pushFlowUrl;
    }

    public void setRedTeamGiftCount(final int redTeamGiftCount) {
        this.redTeamGiftCount = redTeamGiftCount;
    }

    public void setRoomManager(final boolean isRoomManager) {
        this.isRoomManager = isRoomManager;
    }

    public void setRoomNo(final String roomNo) {
        this.roomNo = roomNo;
    }

    public void setScreenType(final Integer screenType) {
        this.screenType = screenType;
    }

    public void setUserAnchorId(final Long userAnchorId) {
        this.userAnchorId = userAnchorId;
    }
}
