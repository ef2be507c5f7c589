/*
 * Holds one open-screen entry: its image, duration, sort order, id, and a jump type with its
 * parameter, all exposed through getters and setters with no checks.
 */
package com.cynoria.common.entity;

public class OpenScreen {
    // 持续时间
    private Integer duration;
    // ID
    private Long id;
    //  跳转参数
    private String jumpParam;
    // 跳转类型
    private Integer jumpType;
    // 排序
    private Integer sort;
    // 开屏图
    private String openScreenImg;

    public Integer getDuration() {
        return duration;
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

    public String getOpenScreenImg() {
        return openScreenImg;
    }

    public Integer getSort() {
        return sort;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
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

    public void setOpenScreenImg(String openScreenImg) {
        this.openScreenImg = openScreenImg;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
