// Stand-in for TLog (com.taobao.tao.log.message.MessageInfo): the message fields the app's
// MessageSender (app/faceverify/FaceVerifyBridge) reads.
package com.taobao.tao.log.message;

public class MessageInfo {
    public String hostName;
    public String appKey;
    public String deviceId;
    public String userNick;
    public String content;
    public String accsServiceId;
    public String publicKeyDigest;
}
