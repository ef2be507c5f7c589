/*
 * Handles the chat screen's two buttons, chosen by mode: one sends the typed text to the chat
 * partner and the other closes the screen.
 */
package chat;

import app.callback.MultiListener;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cynoria.user.activity.hx.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.Objects;

public final class ChatClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        switch (mode) {
            // Sends the edit text as a one-to-one text message to activity.imUserId, with
            // MultiListener mode 5 as the callback. Empty text sends nothing.
            case 0: {
                Editable text = ((AppCompatEditText) activity.binding.surface).getText();
                // requireNonNull throws NullPointerException when the field returns no Editable.
                // The text is read again for the payload.
                Objects.requireNonNull(text);
                if (!text.toString().isEmpty()) {
                    V2TIMManager manager = V2TIMManager.getInstance();
                    Editable payloadText = ((AppCompatEditText) activity.binding.surface).getText();
                    Objects.requireNonNull(payloadText);
                    manager.sendC2CTextMessage(payloadText.toString(), activity.imUserId, new MultiListener(5, activity));
                }
                return;
            }
            // Any mode other than 0 finishes the activity.
            default: {
                int initialIndex = ChatActivity.INITIAL_INDEX;
                activity.finish();
                return;
            }
        }
    }
}
