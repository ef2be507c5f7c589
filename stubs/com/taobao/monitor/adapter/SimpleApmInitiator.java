// Stand-in for Taobao APM (com.taobao.monitor.adapter.SimpleApmInitiator): a plain stand-in that
// accepts the start call; nothing is monitored.
package com.taobao.monitor.adapter;

import android.app.Application;

import java.util.HashMap;

public class SimpleApmInitiator {
    public void init(Application application, HashMap<String, Object> params) {
    }
}
