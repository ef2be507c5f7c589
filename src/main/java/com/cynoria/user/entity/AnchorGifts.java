/*
 * Holds an anchor's gift-turnover summary: three BigDecimal totals, the user's profile fields, and
 * one page of per-record items with a finish flag. Lombok generates getters, setters, equals,
 * hashCode and toString for the outer class and both nested types.
 */
package com.cynoria.user.entity;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * 主播礼物流水
 *
 */

@Data
@ToString
public class AnchorGifts {

    private BigDecimal totalTurnover;          //总流水
    private BigDecimal totalIncome;            // 总收益
    private BigDecimal premiumIncome;          // 团队收益

    private AnchorGiftsResult pageResult;      // 流水记录

    private String uniqueNo;        //用户编号
    private String nickName;        //用户名
    private String avatar;            //用户头像
    private String fancyNumber;        //用户靓号
    private String fancyNumberIcon;    //靓号图标

    /**
     * Non-static inner class, so each instance needs an enclosing AnchorGifts and is created as
     * outer.new AnchorGiftsResult().
     */
    @Data
    @ToString
    public class AnchorGiftsResult {
        private boolean finish;
        private List<AnchorGiftsItem> data;
    }

    /**
     * Static, so items can be built without an AnchorGifts instance.
     */
    @Data
    @ToString
    public static class AnchorGiftsItem {
        private Long id;
        private String uniqueNo;        //用户编号
        private String nickName;        //用户名
        private String fancyNumber;        //用户靓号
        private Long anchorUserId;      //主播用户id


        private BigDecimal totalTurnover;          //总流水
        private BigDecimal totalIncome;            // 总收益
        private BigDecimal premiumIncome;          // 团队收益
        private Long liveTime;                     //主播直播时长
        private String fancyNumberIcon;            //靓号图标
        private BigDecimal totalAmount;             //总抽成
        private BigDecimal premiumAmount;           //团队抽成

    }


}
