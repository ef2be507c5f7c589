/*
 * Stores a stream's resolution and bitrate as strings with field-by-field value equality; equals,
 * hashCode and toString read the same two getters.
 */
package com.cynoria.live.entity;

import java.util.Objects;

public class LiveParamInfo {
    //直播视频分辨率
    private String videoResolution;
    //直播视频码率
    private String videoBitrate;

    public boolean canEqual(Object o) {
        return o instanceof LiveParamInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveParamInfo)) {
            return false;
        }
        LiveParamInfo that = (LiveParamInfo) o;
        // Checking canEqual on the other side keeps equals symmetric if a subclass overrides
        // canEqual.
        if (!that.canEqual(this)) {
            return false;
        }
        return Objects.equals(getVideoResolution(), that.getVideoResolution())
                && Objects.equals(getVideoBitrate(), that.getVideoBitrate());
    }

    public String getVideoBitrate() {
        return videoBitrate;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each field folds in as result*59 plus its hash, or 43 when null. With both fields null
        // the result is (1*59+43)*59+43 = 6061, and equal objects always hash alike.
        result = result * 59 + (getVideoResolution() == null ? 43 : getVideoResolution().hashCode());
        result = result * 59 + (getVideoBitrate() == null ? 43 : getVideoBitrate().hashCode());
        return result;
    }

    public void setVideoBitrate(String videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    @Override
    public String toString() {
        return "LiveParamInfo(videoResolution=" + getVideoResolution() + ", videoBitrate=" + getVideoBitrate() + ")";
    }
}
