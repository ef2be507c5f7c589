/*
 * Bottom input sheet for a live room where the viewer types either a public chat message or a
 * priced barrage. newInstance packs the room and anchor ids into arguments, and onCreate starts
 * the barrage price and coin balance requests before any view exists. onCreateView reads the
 * arguments back, prefills an @mention and wires the type tabs, editor and send button, and
 * onStart sizes the window to a 100dp strip at the bottom. selectChatType is the one place that
 * restyles both tabs and the hint together, keeping chatType and the visuals in step.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R;
import com.cynoria.live.adapter.GlobalLayoutDispatcher;

import util.DensityUtil;
import app.live.api.LiveApi;
import api.TradeApi;

import java.math.BigDecimal;

public class ChatInputDialogFragment extends DialogFragment {
    public EditText inputEdit;
    public Button sendButton;
    public String chatRoomId;
    public Long anchorUserId;
    public String roomNo;
    public String danmuPriceText;
    public LinearLayout publicChatLayout;
    public LinearLayout danmuLayout;
    public ImageView publicChatIcon;
    public ImageView danmuIcon;
    public TextView publicChatText;
    public TextView danmuText;
    public BigDecimal danmuPrice;
    /**
     * 0 means public chat; selectChatType treats every other value as barrage.
     */
    public int chatType = 0;
    public InputMethodManager inputMethodManager;
    /** The input bar that GlobalLayoutDispatcher kind 5 lifts above the soft keyboard. */
    public View inputLayout;

    /**
     * Selected and unselected backgrounds, icons and text colors are swapped as pairs, so the two
     * tabs never both look selected; for example, type 1 gives the danmu tab chat_type_round_bg
     * and the primary color, and gives the public tab the gray ones.
     */
    public final void selectChatType(int type) {
        this.chatType = type;
        boolean isPublic = type == 0;
        publicChatLayout.setBackgroundResource(isPublic ? R.drawable.chat_type_round_bg : com.cynoria.user.R.drawable.gray_round_40dp_bg);
        danmuLayout.setBackgroundResource(isPublic ? com.cynoria.user.R.drawable.gray_round_40dp_bg : R.drawable.chat_type_round_bg);
        publicChatIcon.setImageResource(isPublic ? R.mipmap.ic_pub_chat_selected : R.mipmap.ic_pub_chat);
        danmuIcon.setImageResource(isPublic ? R.mipmap.ic_danmu : R.mipmap.ic_danmu_selected);
        // requireContext throws if the fragment is detached, so this method must only run while
        // the fragment is attached.
        int primaryColor = ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorPrimary);
        int grayColor = ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.gray_666666);
        publicChatText.setTextColor(isPublic ? primaryColor : grayColor);
        danmuText.setTextColor(isPublic ? grayColor : primaryColor);
        // The barrage hint formats danmuPriceText into live_danmu_price, so it shows whatever text
        // is stored there at the moment of the call.
        inputEdit.setHint(isPublic ? getString(R.string.live_say_something) : String.format(getString(R.string.live_danmu_price), this.danmuPriceText));
    }

    /**
     * putLong unboxes userId, so it must not be null; the keys written here, including the
     * capitalized AnchorUserId, must match the ones onCreateView reads back.
     */
    public static ChatInputDialogFragment newInstance(Long userId, String roomNo, String roomId, String atUserNickName) {
        ChatInputDialogFragment fragment = new ChatInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("roomNo", roomNo);
        args.putString("chatRoomId", roomId);
        args.putLong("AnchorUserId", userId);
        args.putString("atUserNickName", atUserNickName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the BottomInputChatDialog
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomInputChatDialog);
        LiveApi liveApi = ApiManager.getApiService(getContext(), LiveApi.class);
        // Both requests start as soon as the fragment is created, before its views exist, and each
        // callback keeps a reference to this fragment.
        liveApi.getBarragePrice().enqueue(new BarrageSendCallback(this, requireContext(), 3));
        ApiManager.getApiService(getContext(), TradeApi.class).getCoinBalance().enqueue(new BarrageSendCallback(this, getContext(), 4));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.bottomToTopAnim);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // dp2px turns the 100dp height into pixels for the current screen, and
                // SOFT_INPUT_ADJUST_PAN pans the window instead of resizing it when the keyboard
                // opens.
                params.height = DensityUtil.dp2px(requireContext(), 100.0F);
                params.gravity = Gravity.BOTTOM;
                params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
                window.setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_chat_input, container, false);
        // The whole inflated layout is the view that the global layout listener registered below
        // moves.
        inputLayout = view;
        inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        publicChatLayout = view.findViewById(R.id.ll_public_chat);
        danmuLayout = view.findViewById(R.id.ll_danmu);
        publicChatIcon = view.findViewById(R.id.iv_public_chat);
        danmuIcon = view.findViewById(R.id.iv_danmu);
        publicChatText = view.findViewById(R.id.tv_public_chat);
        danmuText = view.findViewById(R.id.tv_danmu);

        inputEdit = view.findViewById(R.id.input);
        sendButton = view.findViewById(R.id.btn_send);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomNo = arguments.getString("roomNo");
            chatRoomId = arguments.getString("chatRoomId");
            String atUserNickName = arguments.getString("atUserNickName");
            // getLong returns 0 when the key is missing, so whenever a bundle exists, anchorUserId
            // is set to a non-null value here.
            anchorUserId = arguments.getLong("AnchorUserId");
            // For a nickname such as abc, the field becomes @abc and the cursor goes to index 4,
            // just after the mention.
            if (!TextUtils.isEmpty(atUserNickName)) {
                inputEdit.setText("@" + atUserNickName);
                EditText editText = inputEdit;
                editText.setSelection(editText.getText().length());
            }
        }

        publicChatLayout.setOnClickListener(new BarrageInputClickListener(this, 0));
        danmuLayout.setOnClickListener(new BarrageInputClickListener(this, 1));

        inputEdit.setOnEditorActionListener(new BarrageEditorActionListener(this));
        inputEdit.addTextChangedListener(new com.google.android.material.search.MultiTextWatcher(9, this));

        // The task runs about 200 ms after this point, once the view is attached to a window.
        inputEdit.postDelayed(new androidx.constraintlayout.helper.widget.PostedTask(27, this), 200L);
        // A disabled button delivers no clicks, so the send listener attached next does nothing
        // until the button is enabled by another path.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new BarrageInputClickListener(this, 2));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(5, this, view));


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // inputMethodManager is assigned only in onCreateView, so it can still be null here;
        // hiding the keyboard on pause keeps it from staying up after the screen leaves the
        // foreground.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }
}
