/*
 * Carries one report: the content it targets (businessId and businessType), the text, image
 * strings and a report type, held in plain fields behind getters and setters.
 */
package com.cynoria.common.dto;

import java.util.List;

public class ReportDTO {
    private Long businessId;
    private Integer businessType;
    private String content;
    /**
     * The setter stores the list it is given, and the getter returns that same list, so later
     * changes made by the caller show up here.
     */
    private List<String> images;
    private String reportType;

    public Long getBusinessId() {
        return businessId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getReportType() {
        return reportType;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
