package handler;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.user.activity.hx.ChatActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common2.AppHelper;

/**
 * IM value callback whose kind picks the screen it serves. Kind 10: a page of C2C history for
 * ChatActivity (target), which the IM SDK returns newest first.
 */
public final class ActionHandler implements V2TIMValueCallback<List<V2TIMMessage>> {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(List<V2TIMMessage> messages) {
        switch (kind) {
            case 10: {
                ChatActivity activity = (ChatActivity) target;
                if (messages == null || messages.isEmpty()) {
                    return;
                }
                // The oldest message of this page is where the next page starts.
                activity.lastMessage = messages.get(messages.size() - 1);
                // The list shows the oldest message on top, so the page is reversed and put
                // above what is already shown.
                ArrayList<V2TIMMessage> page = new ArrayList<>(messages);
                Collections.reverse(page);
                activity.adapter.messages.addAll(0, page);
                activity.adapter.notifyDataSetChanged();
                ((RecyclerView) activity.binding.config).scrollToPosition(activity.adapter.getItemCount() - 1);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(int code, String desc) {
        AppHelper.logWarn("getC2CHistoryMessageList onError, code=" + code + ", desc=" + desc);
    }
}
