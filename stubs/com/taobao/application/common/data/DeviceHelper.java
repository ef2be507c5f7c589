// Stand-in for Taobao APM (com.taobao.application.common.data.DeviceHelper): takes the device
// level and scores app/location/signal/TaskRunnable computes; plain stand-in, nothing is kept.
package com.taobao.application.common.data;

public class DeviceHelper {
    public void setDeviceLevel(int level) {
    }

    public void setCpuScore(double score) {
    }

    public void setMemScore(double score) {
    }
}
