/*
 * Lombok data bean for a mount item with its media, price, expiry and flags, plus a list of nested
 * priced options, each with its own expiry.
 */
package com.cynoria.user.entity;

import java.util.List;

import lombok.Data;

@Data
public class Mount {
    private Long id;
    private String mountName;
    private String appearanceImage;
    private String animationUrl;
    private String animationDuration;
    private String entranceEffectText;
    private Long price;
    private String expireTime;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int isExpire;
    private int isEnable;
    private List<PropComBo> propComboList;
    private int state;

    @Data
    public static class PropComBo{
        private Long id;
        private String name;
        private Long price;
        private String expireTime;
    }
}
