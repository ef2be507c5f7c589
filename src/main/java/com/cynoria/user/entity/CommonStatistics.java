/*
 * Lombok data holder for live duration, turnover, income, yesterday's reward and a stop-live day
 * count.
 */
package com.cynoria.user.entity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class CommonStatistics {

    private Long liveTime;      //时长
    private BigDecimal totalTurnover;
    private BigDecimal totalIncome;
    private BigDecimal yesterdayReward;
    private int stopLiveDay;

}
