/*
 * Listens for incoming chat messages and passes on only those that belong to the open
 * conversation. It posts each one to the UI thread for the activity to handle.
 */
package chat;

import com.cynoria.user.activity.hx.ChatActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;

public final class ChatMessageListener extends V2TIMAdvancedMsgListener {
    public final ChatActivity activity;

    public ChatMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRecvMessageModified(V2TIMMessage message) {
        // Modified messages only have their id read. Nothing is passed to the activity.
        message.getMsgID();
    }

    @Override
    public final void onRecvNewMessage(V2TIMMessage message) {
        message.getMsgID();

        int initialIndex = ChatActivity.INITIAL_INDEX;
        ChatActivity activity = this.activity;

        // Only own messages and messages from the current chat partner are shown
        boolean isMine;
        if (!message.isSelf()) {
            String sender = message.getSender();
            // A null sender fails equals, so such a message is dropped.
            isMine = activity.imUserId.equals(sender);
        } else {
            isMine = true;
        }

        if (isMine) {
            // Wraps the listener and the message in a task and posts it on the main thread,
            // because view updates must run there.
            activity.runOnUiThread(new androidx.constraintlayout.motion.widget.PostedDataTask(10, this, message));
        }
    }
}
