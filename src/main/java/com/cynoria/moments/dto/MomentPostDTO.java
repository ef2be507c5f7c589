package com.cynoria.moments.dto;

import java.util.List;

import lombok.Data;

/**
 * Body of a moment post. Images are sent as the uploaded links, a video as its uploaded link with its uploaded cover; the
 * location fields are sent as strings, coordinates included.
 */
@Data
public class MomentPostDTO {
    /**
     * 动态内容
     */
    private String content;
    /**
     * 图片链接
     */
    private List<String> imageLinkList;
    /**
     * 视频链接
     */
    private String videoLink;
    /**
     * 视频封面
     */
    private String videoThumb;
    /**
     * 话题id
     */
    private Long topicId;
    private String province;
    private String city;
    private String address;
    private String lng;
    private String lat;
}
