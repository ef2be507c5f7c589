// Stand-in for TLog (com.taobao.tao.log.message.SenderInfo): names the app's message channel.
package com.taobao.tao.log.message;

public class SenderInfo {
    public String type;
}
