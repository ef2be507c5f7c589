/*
 * Collects the fields a client sends to start a live stream: title, cover, category, open type,
 * watermark settings and an optional location. The four location fields (lng, lat, province, city)
 * are filled together from a map by setLocation or blanked together by clearLocation, so location
 * is switched on or off as a unit. The other fields use plain accessors.
 */
package com.cynoria.live.dto;

import java.util.Map;

/**
 * 开始直播数据
 */
public class StartLiveDTO {
    /**
     * 所在城市
     */
    private String city;
    /**
     * 定位纬度
     */
    private String lat;
    /**
     * 直播分类id
     */
    private Integer liveCategoryId;
    /**
     * 水印类型（盖幕类型）
     */
    private Integer liveRoomType;
    /**
     * 水印内容
     */
    private Integer liveRoomTypeVal;
    /**
     * 定位经度
     */
    private String lng;
    /**
     * 开播类型
     */
    private Integer openType;
    /**
     * 省份
     */
    private String province;
    /**
     * 直播封面
     */
    private String thumb;
    /**
     * 标题
     */
    private String title;

    /**
     * Sets all four location fields to empty strings rather than null, so later reads of them get
     * "" instead of null.
     */
    public void clearLocation() {
        this.lng = "";
        this.lat = "";
        this.province = "";
        this.city = "";
    }

    public String getCity() {
        return this.city;
    }

    public String getLat() {
        return this.lat;
    }

    public Integer getLiveCategoryId() {
        return this.liveCategoryId;
    }

    public Integer getLiveRoomType() {
        return this.liveRoomType;
    }

    public Integer getLiveRoomTypeVal() {
        return this.liveRoomTypeVal;
    }

    public String getLng() {
        return this.lng;
    }

    public Integer getOpenType() {
        return this.openType;
    }

    public String getProvince() {
        return this.province;
    }

    public String getThumb() {
        return this.thumb;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setLat(final String lat) {
        this.lat = lat;
    }

    public void setLiveCategoryId(final Integer liveCategoryId) {
        this.liveCategoryId = liveCategoryId;
    }

    public void setLiveRoomType(final Integer liveRoomType) {
        this.liveRoomType = liveRoomType;
    }

    public void setLiveRoomTypeVal(final Integer liveRoomTypeVal) {
        this.liveRoomTypeVal = liveRoomTypeVal;
    }

    public void setLng(final String lng) {
        this.lng = lng;
    }

    /**
     * Each of the keys lng, lat, province and city must be present with a non-null value, since a
     * missing key makes get return null and toString throw NullPointerException. Fields assigned
     * before the failing key are already overwritten. Values are stored via toString, so a number
     * such as 30.5 becomes "30.5".
     */
    public void setLocation(final Map<String, Object> location) {
        this.lng = location.get("lng").toString();
        this.lat = location.get("lat").toString();
        this.province = location.get("province").toString();
        this.city = location.get("city").toString();
    }

    public void setOpenType(final Integer openType) {
        this.openType = openType;
    }

    public void setProvince(final String province) {
        this.province = province;
    }

    public void setThumb(final String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

}
