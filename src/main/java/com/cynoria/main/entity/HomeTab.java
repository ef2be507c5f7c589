package com.cynoria.main.entity;

import lombok.Data;

/**
 * One home-page tab, an entry of the LIVE_TAB dictionary. value is the tab code handed to the live
 * list ("NEARBY" opens the nearby page).
 */
@Data
public class HomeTab {
    /**
     * 标签名称
     */
    private String label;
    /**
     * 标签编码
     */
    private String value;
    /**
     * Lombok names the accessors for this boolean isDefault() and setDefault().
     */
    private boolean isDefault;
}
