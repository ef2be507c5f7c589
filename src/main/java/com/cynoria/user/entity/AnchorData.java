/*
 * Per-anchor statistics record with Lombok-generated accessors; turnover and income use BigDecimal
 * for exact decimal amounts, and liveTime is a boxed Long that may be null.
 */
package com.cynoria.user.entity;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class AnchorData {

    private Long id;
    //唯一编号
    private String uniqueNo;
    //昵称
    private String nickName;
    //靓号
    private String fancyNumber;
    //靓号图标
    private String fancyNumberIcon;
    //主播时长
    private Long liveTime;
    //总流水
    private BigDecimal totalTurnover;
    //总收益
    private BigDecimal totalIncome;

}
