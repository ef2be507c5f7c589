/*
 * Mutable data holder for the values that describe a started broadcast: room and chatroom
 * identifiers, an OBS push target split into a domain and a stream key, a token and channel name,
 * income and contribution amounts, and mic and link/PK flags. Each field has a plain getter and
 * setter that neither checks nor converts anything.
 */
package com.cynoria.live.response;

import java.math.BigDecimal;

/**
 * The boxed Integer fields, liveDuration and openType, read null until set, while the int flags
 * isOpenMic and isOpenLinkPk read 0, so a reader cannot tell an unset flag from one explicitly set
 * to 0.
 */
public class StartLiveResponse {

    // 开播时长
    private Integer liveDuration;
    // 房间号
    private String roomNo;
    // obs推流码前缀
    private String obsDomain;
    // obs推流码后缀
    private String streamKey;
    // 每次开播的批次号
    private String batchNo;
    // 聊天室id
    private String chatroomId;
    // 进房警告语
    private String chatroomWarn;
    // 当前主播赚取金额
    private BigDecimal anchorIncome;
    // 是否开放麦位
    private int isOpenMic;
    // 是否开放连麦/pk
    private int isOpenLinkPk;
    // 本次直播累计贡献值
    private BigDecimal contributionScore;
    // token
    private String liveToken;
    // 频道名
    private String channelName;
    // 开播方式
    private Integer openType;

    public BigDecimal getAnchorIncome() {
        return anchorIncome;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public String getChatroomWarn() {
        return chatroomWarn;
    }

    public BigDecimal getContributionScore() {
        return contributionScore;
    }

    /**
     * Returned as a raw int rather than a boolean, and the setter accepts any value, so callers
     * decide what values other than 0 mean.
     */
    public int getIsOpenLinkPk() {
        return isOpenLinkPk;
    }

    public int getIsOpenMic() {
        return isOpenMic;
    }

    /**
     * May return null; unboxing the result straight into an int throws NullPointerException, and
     * the same holds for getOpenType.
     */
    public Integer getLiveDuration() {
        return liveDuration;
    }

    public String getLiveToken() {
        return liveToken;
    }

    public String getObsDomain() {
        return obsDomain;
    }

    public Integer getOpenType() {
        return openType;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public void setAnchorIncome(BigDecimal anchorIncome) {
        this.anchorIncome = anchorIncome;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setChatroomWarn(String chatroomWarn) {
        this.chatroomWarn = chatroomWarn;
    }

    /**
     * The contribution score is a BigDecimal here, while SendBarrageResponse keeps its
     * contribution score as an int, so moving a value between the two needs an explicit
     * conversion.
     */
    public void setContributionScore(BigDecimal contributionScore) {
        this.contributionScore = contributionScore;
    }

    public void setIsOpenLinkPk(int isOpenLinkPk) {
        this.isOpenLinkPk = isOpenLinkPk;
    }

    public void setIsOpenMic(int isOpenMic) {
        this.isOpenMic = isOpenMic;
    }

    public void setLiveDuration(Integer liveDuration) {
        this.liveDuration = liveDuration;
    }

    public void setLiveToken(String liveToken) {
        this.liveToken = liveToken;
    }

    public void setObsDomain(String obsDomain) {
        this.obsDomain = obsDomain;
    }

    public void setOpenType(Integer openType) {
        this.openType = openType;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }
}
