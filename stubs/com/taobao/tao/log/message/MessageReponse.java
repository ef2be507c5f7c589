// Stand-in for TLog (com.taobao.tao.log.message.MessageReponse, spelled as the SDK spells it): the
// reply the app's MessageSender builds.
package com.taobao.tao.log.message;

public class MessageReponse {
    public String dataId;
    public String serviceId;
    public String userId;
    public String result;
}
