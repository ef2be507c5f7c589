/*
 * Pairs a live-state code with the batch number of the current broadcast, with value equality over
 * both fields.
 */
package com.cynoria.live.entity;

import java.util.Objects;

public class LiveStateInfo {
    //直播状态
    private int liveState;
    //本场直播批次号
    private String batchNo;

    public boolean canEqual(Object o) {
        return o instanceof LiveStateInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveStateInfo)) {
            return false;
        }
        LiveStateInfo that = (LiveStateInfo) o;
        if (!that.canEqual(this)) {
            return false;
        }
        // liveState is a primitive compared with ==, while the nullable batchNo goes through
        // Objects.equals, so two null batch numbers with the same state are equal.
        return getLiveState() == that.getLiveState()
                && Objects.equals(getBatchNo(), that.getBatchNo());
    }

    public String getBatchNo() {
        return batchNo;
    }

    public int getLiveState() {
        return liveState;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The int state is added directly instead of through a hash. State 1 with a null batchNo
        // gives (1*59+1)*59+43 = 3583.
        result = result * 59 + getLiveState();
        result = result * 59 + (getBatchNo() == null ? 43 : getBatchNo().hashCode());
        return result;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    @Override
    public String toString() {
        return "LiveStateInfo(liveState=" + getLiveState() + ", batchNo=" + getBatchNo() + ")";
    }
}
