/*
 * Holds an app version record: the download link, the force-update value, the update notes, and
 * the version code and name, each reached through a getter and setter.
 */
package com.cynoria.common.entity;

public class AppVersionInfo {

    /**
     * 这是跳转地址的链接
     */
    private String downloadUrl;
    /**
     * Boxed, so it may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer forceUpdate;
    /**
     * 版本的更新信息
     */
    private String updateContent;
    /**
     * 编码版本
     */
    private Integer versionCode;
    /**
     * 版本名称
     */
    private String versionName;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
