/*
 * Runs handling of one LiveChatBean on a LiveRoomAudienceFragment, choosing among three static
 * handlers by the kind given at construction.
 */
package com.cynoria.live.fragment;

import com.cynoria.live.entity.LiveChatBean;

public final class ChatBeanRunnable implements Runnable {

    public final int kind;
    public final LiveRoomAudienceFragment fragment;
    public final LiveChatBean chatBean;

    public ChatBeanRunnable(LiveRoomAudienceFragment fragment, LiveChatBean chatBean, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.chatBean = chatBean;
    }

    @Override
    public final void run() {
        LiveRoomAudienceFragment f = fragment;
        LiveChatBean bean = chatBean;
        // Kind 0 goes to onChatGroupMessage and kind 1 to handleSystemRemindMsg; any other value
        // reaches accessOnChatGroupMessage, so an unexpected kind still runs, by that path.
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment.onChatGroupMessage(f, bean);
                break;
            case 1:
                LiveRoomAudienceFragment.handleSystemRemindMsg(f, bean);
                break;
            default:
                LiveRoomAudienceFragment.accessOnChatGroupMessage(f, bean);
                break;
        }
    }
}
