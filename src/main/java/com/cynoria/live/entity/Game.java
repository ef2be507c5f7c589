/*
 * Describes a popular game entry by name, icon, jump link and an int type that starts at 0. It
 * implements Serializable and defines value equality: equals, hashCode and toString all read the
 * same four properties through their getters, so Games with equal fields match in sets and maps.
 */
package com.cynoria.live.entity;

import java.io.Serializable;

/**
 * 热门游戏模型
 * <p>
 * 游戏名称 name
 * <p>
 * 游戏图标 icon
 * <p>
 * 跳转链接 jumpLink
 * <p>
 * 跳转类型 type
 */
public class Game implements Serializable {

    private String name;
    private String icon;
    private String jumpLink;
    private int type = 0;

    /**
     * Lets a subclass that overrides this to test for its own type keep equality symmetric with
     * plain Game instances.
     */
    public boolean canEqual(final Object other) {
        return other instanceof Game;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Game)) return false;

        final Game game = (Game) o;

        // Asks the other object, not this one, whether it accepts a Game, so a subclass with a
        // stricter canEqual rejects the comparison from both sides.
        if (!game.canEqual(this)) return false;

        if (this.getType() != game.getType()) return false;

        final String this$name = this.getName();
        final String other$name = game.getName();
        // Two null names match, while a null and a non-null name do not; icon and jumpLink are
        // compared the same way.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;

        final String this$icon = this.getIcon();
        final String other$icon = game.getIcon();
        if (this$icon == null ? other$icon != null : !this$icon.equals(other$icon)) return false;

        final String this$jumpLink = this.getJumpLink();
        final String other$jumpLink = game.getJumpLink();
        if (this$jumpLink == null ? other$jumpLink != null : !this$jumpLink.equals(other$jumpLink)) return false;
        return true;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getJumpLink() {
        return this.jumpLink;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Folds each field in as result*59+value, using 43 for a null string. For example, type 0
        // with all strings null gives ((1*59+0)*59+43) = 3524, then 207959, then 12269624.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getType();
        final String $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final String $icon = this.getIcon();
        result = result * PRIME + ($icon == null ? 43 : $icon.hashCode());
        final String $jumpLink = this.getJumpLink();
        result = result * PRIME + ($jumpLink == null ? 43 : $jumpLink.hashCode());
        return result;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public void setJumpLink(final String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setType(final int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Game(name=" + this.getName() + ", icon=" + this.getIcon() + ", jumpLink=" + this.getJumpLink() + ", type=" + this.getType() + ")";
    }
}
