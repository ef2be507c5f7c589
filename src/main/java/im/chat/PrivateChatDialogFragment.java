/*
 * Shows a bottom sheet listing one-to-one conversations from the Tencent IM SDK. onCreateView sets
 * up the list with an empty adapter whose listener points back at this fragment. onResume asks the
 * SDK for all C2C conversations and hands the result to an ActionDispatcher bound to this
 * fragment. onStart sizes the window to full width and 70% of the screen height.
 */
package im.chat;

import app.download.ActionDispatcher;
import app.message.adapter.ConversationAdapter;
import profile.DispatchCallback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.message.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;

public class PrivateChatDialogFragment extends DialogFragment {

    public RecyclerView chatList;
    public ConversationAdapter adapter;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, the only thread
     * where the list and adapter may be touched.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_private_chat, container, false);
        chatList = view.findViewById(R.id.ll_private_chat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        chatList.setLayoutManager(layoutManager);
        adapter = new ConversationAdapter(new ArrayList<>());
        chatList.setAdapter(adapter);
        adapter.listener = new DispatchCallback(6, this);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        // Runs on every resume, so returning to the dialog reloads the list. The query starts at
        // sequence 0 and asks for up to Integer.MAX_VALUE entries, aiming to get them all in one
        // call.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, Integer.MAX_VALUE, new ActionDispatcher(21, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int defaultHeight = dm.heightPixels;

                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Height is 70% of the display height, truncated, e.g. 2400 px gives 1680 px;
                // gravity BOTTOM pins the sheet to the lower edge.
                lp.height = (int) (defaultHeight * 0.7);
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }
}
