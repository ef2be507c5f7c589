/*
 * Describes a user's level progress: the current level's name and icon, experience toward the next
 * level, and every level as nested LevelItem entries.
 */
package com.cynoria.user.entity;

import java.util.List;

import lombok.Data;

@Data
public class LevelInfo {

    private int id;

    private String nickName;

    private String avatar;

    /**
     * 等级名
     */
    private String levelName;

    /**
     * 等级icon
     */
    private String levelIcon;

    /**
     * 当前经验值
     */
    private String currentLevelExp;

    /**
     * 下一级经验值
     */
    private String nextLevelExp;

    private int nextLevel;

    private String nextLevelIcon;

    /**
     * Each LevelItem keeps one level's name, level, required experience and icon as strings, with
     * only the id numeric.
     */
    private List<LevelItem> levelList;

    @Data
    public static class LevelItem {
        private int id;

        private String name;

        private String level;

        private String expNum;

        private String icon;
    }
}
