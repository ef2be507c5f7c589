/*
 * Wraps a single nickname with value equality, so two instances are equal exactly when their
 * nicknames are equal strings or both null.
 */
package com.cynoria.live.entity;

import java.util.Objects;

public class MysteryNickName {
    //神秘人昵称
    private String nickName;

    public boolean canEqual(Object o) {
        return o instanceof MysteryNickName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MysteryNickName)) {
            return false;
        }
        MysteryNickName that = (MysteryNickName) o;
        if (!that.canEqual(this)) {
            return false;
        }
        return Objects.equals(getNickName(), that.getNickName());
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null nickname hashes to 1*59+43 = 102; otherwise the result is 59 plus the string's
        // hash.
        result = result * 59 + (getNickName() == null ? 43 : getNickName().hashCode());
        return result;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "MysteryNickName(nickName=" + getNickName() + ")";
    }
}
