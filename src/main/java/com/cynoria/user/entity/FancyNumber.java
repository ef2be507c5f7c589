/*
 * Holds one fancy-number entry, with its price, expiry and flags, plus a list of prop combos that
 * each carry their own price and expiry.
 */
package com.cynoria.user.entity;

import java.util.List;

import lombok.Data;

/**
 * 靓号查询接口 返回的实体
 */
@Data
public class FancyNumber {
    private Long id;
    private String fancyNumber;
    private String icon;
    private int buyStatus;
    private Long price;
    private String expireTime;
    private int isExpire;
    private int isEnable;
    private List<PropComBo> propComboList;

    /**
     * Static, so a combo exists without an enclosing FancyNumber instance.
     */
    @Data
    public static class PropComBo{
        private Long id;
        private String name;
        private Long price;
        private String expireTime;
    }
}
