package com.cynoria.user.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * 主播管理界面
 */
@Data
@AllArgsConstructor
@ToString
public class AnchorRoom {
    /**
     * All-args constructor takes arguments in field order; reordering fields changes it.
     */
    private String id;              //主播id

    private String name;            //主播名称

    private String avatar;          // 头像

    private int sex;                //性别 0：未设置 1:男，女

    private int level;              // 0:普通， 1:热门

    private int diamonds;           //映票

    /**
     * Lombok generates isBeauty() and setBeauty().
     */
    private boolean isBeauty;       //是否推荐

}
