/*
 * Hands one chat bean to LiveAnchorActivity: kind 0 posts it as a system reminder chat, and every
 * other kind goes to the general chat bean handler.
 */
package com.cynoria.live.activity;

import com.cynoria.live.entity.LiveChatBean;

public final class ChatBeanTask implements Runnable {
    public final int kind;
    public final LiveAnchorActivity activity;
    public final LiveChatBean bean;

    public ChatBeanTask(LiveAnchorActivity activity, LiveChatBean bean, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveAnchorActivity.postSystemRemindChat(activity, bean);
                break;
            // Any nonzero kind, negative ones included, takes this branch.
            default:
                LiveAnchorActivity.handleLiveChatBean(activity, bean);
                break;
        }
    }
}
