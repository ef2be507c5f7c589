// Stand-in for TLog (com.taobao.tao.log.message.MessageSender): the message channel the app
// implements (app/faceverify/FaceVerifyBridge) and hands to TLogInitializer.
package com.taobao.tao.log.message;

public interface MessageSender {
    void init(MessageInfo messageInfo);

    MessageReponse sendMsg(MessageInfo messageInfo);

    MessageReponse sendStartUp(MessageInfo messageInfo);

    MessageReponse pullMsg(MessageInfo messageInfo);

    void sendUpdateNick(MessageInfo messageInfo);

    SenderInfo getSenderInfo();
}
