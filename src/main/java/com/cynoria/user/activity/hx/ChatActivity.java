/*
 * Shows a one-to-one chat with another IM user. The view binding is built by checking each
 * required child view of the layout, then onCreateNew attaches an adapter and layout manager to
 * the message list and registers a message listener with the IM SDK, which onDestroy removes
 * again. getInitData reads the peer's id and nickname from the Intent, loads the latest page of
 * history, wires the send button and the back image, and clears the conversation's unread count.
 * Both setup methods read binding, so getViewBinding must have run before them.
 */
package com.cynoria.user.activity.hx;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.user.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.ui.binding2.EglSurfaceBinding;

import callback.AssetModelLoader;

import chat.ChatAdapter;
import chat.ChatClickListener;
import chat.ChatMessageListener;

import handler.ActionHandler;

import prefs.SpUtils;

public class ChatActivity extends BaseActivity {
    public User user;
    /**
     * Peer's IM id from the Intent extra imUserId; it is null when the extra is absent.
     */
    public String imUserId;
    public static final int INITIAL_INDEX = 0;
    public ChatMessageListener messageListener;
    /**
     * Paging anchor for the history query; while null, the query asks for the newest messages.
     */
    public V2TIMMessage lastMessage = null;
    public LinearLayoutManager layoutManager;
    public ChatAdapter adapter;
    public EglSurfaceBinding binding;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_chat, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = R.id.bottom_input_area;
        // bottom_input_area and top_bar are only checked for presence; neither is passed to the
        // binding.
        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.btn_back;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnBack != null) {
                id = R.id.btn_send_msg;
                Button btnSendMsg = (Button) ViewBindings.findChildViewById(view, id);
                if (btnSendMsg != null) {
                    id = R.id.et_content;
                    AppCompatEditText etContent = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                    if (etContent != null) {
                        id = R.id.rv_chat_messages;
                        RecyclerView rvChatMessages = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rvChatMessages != null) {
                            id = R.id.top_bar;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.tv_chat_title;
                                TextView tvChatTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvChatTitle != null) {
                                    // The binding is stored in the field as well as returned,
                                    // since the setup methods read binding later.
                                    return binding = new EglSurfaceBinding((ConstraintLayout) view, btnBack, btnSendMsg, etContent, rvChatMessages, tvChatTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so the exception names the first required view
        // that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void getInitData() {
        // Both extras may be null; a null nickname leaves the title view with empty text.
        imUserId = getIntent().getStringExtra("imUserId");
        String nickName = getIntent().getStringExtra("nickName");
        ((TextView) binding.context).setText(nickName);

        // 添加输入框文本监听器
        ((AppCompatEditText) binding.surface).addTextChangedListener(new MultiTextWatcher(10, this));

        // 加载历史消息
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(imUserId, 20, lastMessage, new ActionHandler(10, this));

        ((Button) binding.display).setOnClickListener(new ChatClickListener(this, 0));
        ((ImageView) binding.egl).setOnClickListener(new ChatClickListener(this, 1));

        // The unread count is cleared only for a non-null, non-empty peer id, and the conversation
        // id is that id prefixed with c2c_, the form the IM SDK uses for one-to-one conversations.
        if (imUserId != null && !imUserId.isEmpty()) {
            String conversationID = "c2c_" + imUserId;
            // Zero is passed for both the timestamp and the sequence arguments.
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0, 0, new AssetModelLoader(11));
        }
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        // The signed-in user comes from stored preferences and may be null.
        user = SpUtils.getUser(this);
        // The adapter gets the user's own IM id and falls back to an empty id when no user or no
        // id is stored.
        if (user != null && user.getImUserId() != null) {
            adapter = new ChatAdapter(user.getImUserId());
        } else {
            adapter = new ChatAdapter("");
        }

        // The layout manager is kept in a field as well as set on the list, so other code in this
        // class can use it later.
        layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) binding.config).setLayoutManager(layoutManager);
        ((RecyclerView) binding.config).setAdapter(adapter);

        // 添加消息监听器
        messageListener = new ChatMessageListener(this);
        // Registered here and removed in onDestroy; the listener holds this activity, so without
        // the removal the SDK would keep a reference to it after it closes.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 移除消息监听器
        if (messageListener != null) {
            // The null check covers an activity destroyed before onCreateNew registered the
            // listener.
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        }
    }
}
