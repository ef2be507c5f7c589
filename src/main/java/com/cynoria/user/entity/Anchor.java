/*
 * Anchor profile record with accessors from Lombok's @Data; its two helpers count fancyNumber as
 * set only when it has a non-whitespace code point, and otherwise the display ID falls back to
 * uniqueNo.
 */
package com.cynoria.user.entity;

import lombok.Data;

@Data
public class Anchor {

    private Long id;
    /**
     * 唯一编号
     */
    private String uniqueNo;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 状态描述
     */
    private String stateDesc;
    /**
     * 靓号 优先显示
     */
    private String fancyNumber;
    /**
     * 靓号图标
     */
    private String fancyNumberIcon;
    /**
     * 停播天数
     */
    private int stopLiveDay;
    /**
     * 加入时间
     */
    private String joinTime;
    /**
     * 家族角色
     */
    private int familyRole;

    /**
     * 判断是否有靓号（非空白）
     */
    public boolean isFancyNumber() {
        //字符串不为空
        if (fancyNumber != null) {
            int len = fancyNumber.length();
            // Steps by code point, not char, so a surrogate pair is tested as one character; e.g.
            // "  88" returns true at index 2, while "   " ends the loop and returns false.
            for (int i = 0; i < len; i += Character.charCount(Character.codePointAt(fancyNumber, i))) {
                if (!Character.isWhitespace(Character.codePointAt(fancyNumber, i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }


    /**
     * 获取当前使用ID 优先使用靓号
     */
    public String getCurrentUseIdNo() {
        // Same blank test as isFancyNumber: a null, empty or all-whitespace fancyNumber yields
        // uniqueNo, which may itself be null.
        if (fancyNumber != null) {
            int len = fancyNumber.length();
            for (int i = 0; i < len; i += Character.charCount(Character.codePointAt(fancyNumber, i))) {
                if (!Character.isWhitespace(Character.codePointAt(fancyNumber, i))) {
                    return fancyNumber;
                }
            }
        }
        return this.uniqueNo;
    }

}
