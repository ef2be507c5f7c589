package app.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.message.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;

import app.common2.AppHelper;
import app.message.adapter.ConversationAdapter;
import profile.DispatchCallback;

/**
 * The "chats" page of the Messages tab: every one-to-one IM conversation, latest first. A row
 * opens ChatActivity (ClickActionListener, listener kind 5). The list is reloaded on every resume
 * and whenever MessageFragment's refreshTrigger changes.
 */
public class ConversationFragment extends Fragment implements V2TIMValueCallback<V2TIMConversationResult>, Observer<Double> {
    public RecyclerView recyclerView;
    public ConversationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_tab, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_conversation);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ConversationAdapter(new ArrayList<>());
        adapter.listener = new DispatchCallback(5, this);
        recyclerView.setAdapter(adapter);
        new ViewModelProvider(requireParentFragment()).get(MessageViewModel.class)
                .refreshTrigger.observe(getViewLifecycleOwner(), this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    /**
     * All one-to-one conversations in one request, as the anchor's in-room inbox asks for them.
     */
    public final void loadConversations() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, Integer.MAX_VALUE, this);
    }

    @Override
    public void onChanged(Double trigger) {
        loadConversations();
    }

    @Override
    public void onSuccess(V2TIMConversationResult result) {
        adapter.setDataList(result.getConversationList(), 1);
    }

    @Override
    public void onError(int code, String desc) {
        AppHelper.logWarn("getConversationList onError, code=" + code + ", desc=" + desc);
    }
}
