package com.cynoria.user.entity;

import lombok.Data;

/**
 * 邀请返佣记录
 */
@Data
public class InviteReward {
    // 邀请人昵称 即当前登陆人
    private String inviterNickName;

    // 邀请人手机号 即当前登陆人手机号
    private String inviterMobile;

    // 邀请人头像 即当前登陆人头像
    private String inviterAvatar;

    // 邀请人唯一编号 即当前登陆人
    private String inviterUniqueNo;

    // 邀请人id 当前登陆人id
    private String inviterId;

    // 冠名时间 即邀请时间
    private Long createTime;

    //-----------------------------------------------------------
    // 用户id 邀请人id
    private Long id;

    // 被邀请人 id
    private Long userId;

    // 被邀请人 昵称
    private String nickName;

    // 被邀请人 手机号
    private String mobile;

    // 被邀请人 头像
    private String avatar;

    // 被邀请人 唯一编号
    private String uniqueNo;

    // 被邀请人 靓号
    private String fancyNumber;

    // 被邀请人 靓号图标url
    private String fancyNumberIcon;

    // 佣金
    private double commission;

    // 靓号非空白时返回靓号，否则返回唯一编号
    public String getCurrentUseIdNo() {
        if(!(this.fancyNumber == null || this.fancyNumber.isEmpty())){
            if(fancyNumber != null && !fancyNumber.isEmpty()){
                int len = fancyNumber.length();
                int cp;
                // Steps by code point so a surrogate pair is tested once; isWhitespace excludes
                // non-breaking spaces.
                for(int i = 0; i < len; i += Character.charCount(cp)){
                    cp = fancyNumber.codePointAt(i);
                    if(!Character.isWhitespace(cp)){
                        // Returned untrimmed, so " 888 " comes back with its spaces.
                        return fancyNumber;
                    }
                }
            }
        }

        // Reached for a null, empty or all-whitespace fancyNumber; a null uniqueNo is returned as
        // null.
        return uniqueNo;
    }
}
