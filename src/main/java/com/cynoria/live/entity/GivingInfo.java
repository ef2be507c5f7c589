/*
 * Returns a user's balances after giving: the general coin balance and the gold ingot balance.
 * Both are held as Strings, so they are returned exactly as set. equals, hashCode and toString
 * cover exactly these two fields, and equals treats two nulls as equal.
 */
package com.cynoria.live.entity;

/**
 * 送礼返回给前端的结果
 * 需要数据：用户通用金币余额和金币锭余额
 * 用户通用金币余额 balance
 * <p>
 * 用户金币锭余额 goldIngotBalance
 */
public class GivingInfo {

    /*** 用户通用金币余额 **/
    private String balance;
    /*** 用户金币锭余额 **/
    private String goldIngotBalance;

    public boolean canEqual(final Object other) {
        return other instanceof GivingInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GivingInfo)) return false;

        final GivingInfo that = (GivingInfo) o;

        // Consults the other object's canEqual so that a subclass which narrows equality can
        // refuse the match from its side as well.
        if (!that.canEqual(this)) return false;

        final String this$balance = this.getBalance();
        final String other$balance = that.getBalance();
        if (this$balance == null ? other$balance != null : !this$balance.equals(other$balance)) return false;

        final String this$goldIngotBalance = this.getGoldIngotBalance();
        final String other$goldIngotBalance = that.getGoldIngotBalance();
        if (this$goldIngotBalance == null ? other$goldIngotBalance != null : !this$goldIngotBalance.equals(other$goldIngotBalance))
            return false;
        return true;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getGoldIngotBalance() {
        return this.goldIngotBalance;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final String $balance = this.getBalance();
        // Starts from 1 and folds each field in as result*59+hash, using 43 for null. With both
        // balances null the hash is (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($balance == null ? 43 : $balance.hashCode());
        final String $goldIngotBalance = this.getGoldIngotBalance();
        result = result * PRIME + ($goldIngotBalance == null ? 43 : $goldIngotBalance.hashCode());
        return result;
    }

    public void setBalance(final String balance) {
        this.balance = balance;
    }

    public void setGoldIngotBalance(final String goldIngotBalance) {
        this.goldIngotBalance = goldIngotBalance;
    }

    @Override
    public String toString() {
        return "GivingInfo(balance=" + this.getBalance() + ", goldIngotBalance=" + this.getGoldIngotBalance() + ")";
    }
}
