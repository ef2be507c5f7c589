/*
 * Holds one banner: its id, name, image, a jump type with its parameter, and start and end times,
 * all in private fields behind getters and setters.
 */
package com.cynoria.common.entity;

public class HomeBanner {

    private Long id;
    private String bannerName;
    private String bannerImg;
    /**
     * Boxed, so it is null when never set; unboxing it then throws NullPointerException.
     */
    private Integer jumpType;
    private String jumpParam;
    /**
     * Start and end are kept as boxed Longs, so either may be null.
     */
    private Long startTime;
    private Long endTime;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerName() {
        return bannerName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
