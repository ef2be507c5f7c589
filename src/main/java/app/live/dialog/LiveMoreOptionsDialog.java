/*
 * Transparent bottom sheet of extra live-room options: connect, win-sound and gift-effect toggles,
 * a mystery-person entry and a horizontal strip of games. onCreateView reads gameList and roomNo
 * from the arguments and shows the gameplay section only when the list has items. It sets the two
 * "disabled" icons from stored preferences and starts MiscUtils.requestDefaultInfo with a
 * Dispatcher that is given this dialog. Button clicks go to LiveMoreOptionsClickListener instances
 * indexed 0 to 3, which read and write this dialog's public fields; game clicks go to a
 * MultiTypeHolder.
 */
package app.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.MultiTypeHolder;
import app.dao.Dispatcher;
import app.utils.MiscUtils;
import base.BaseBottomSheetFragment;
import com.cynoria.common.entity.User;
import com.cynoria.live.R;
import com.cynoria.live.adapter.GameAdapter;
import prefs.SpUtils;

import java.util.List;

public class LiveMoreOptionsDialog extends BaseBottomSheetFragment {


    /**
     * Read by the mystery-person button, so it must be set before that button is tapped.
     */
    public User user;
    /**
     * Receives option 1 from the connect button; it may be null.
     */
    public LiveMoreOptionsListener listener;
    /**
     * A visible icon means the feature is off. Both icons are kept in fields so the click listener
     * can flip them.
     */
    public ImageView winSoundIcon;
    public ImageView giftEffectIcon;
    /**
     * Raw list taken from the gameList argument; it may be null and is passed to GameAdapter as it
     * is.
     */
    public List gameList;
    public String roomNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBgBottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_audience_more_options, container, false);
        LinearLayout connectButton = view.findViewById(R.id.btn_connect);
        LinearLayout winSoundStateButton = view.findViewById(R.id.btn_win_sound_state);
        LinearLayout giftEffectStateButton = view.findViewById(R.id.btn_gift_effect_state);
        RecyclerView gameRecyclerView = view.findViewById(R.id.game_recycler_view);
        LinearLayout gameplayLayoutButton = view.findViewById(R.id.layout_gameplay);
        LinearLayout mysteryMenButton = view.findViewById(R.id.btn_menu_mystery_men);

        gameRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)); // 横向滚动

        // getArguments must be non-null: the dialog has to be created with a Bundle, or this line
        // throws. A missing key gives null here.
        gameList = (List) getArguments().getSerializable("gameList");
        roomNo = getArguments().getString("roomNo");

        // A null list and an empty list both hide the gameplay section.
        if (gameList != null && !gameList.isEmpty()) {
            gameplayLayoutButton.setVisibility(View.VISIBLE);
        } else {
            gameplayLayoutButton.setVisibility(View.GONE);
        }

        // The Dispatcher is given the code 8 and this dialog.
        MiscUtils.requestDefaultInfo(getContext(), new Dispatcher(8, this));
        GameAdapter gameAdapter = new GameAdapter(gameList);
        gameRecyclerView.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new MultiTypeHolder(this));

        winSoundIcon = view.findViewById(R.id.iv_disable_win_sound);
        giftEffectIcon = view.findViewById(R.id.iv_disable_gift_effect);

        // The icon is visible when muted, mirroring the toggle in LiveMoreOptionsClickListener.
        if (SpUtils.isWinSoundEnabled(getContext())) {
            winSoundIcon.setVisibility(View.GONE);
        } else {
            winSoundIcon.setVisibility(View.VISIBLE);
        }

        // With a default of true, gift effects count as on when the key is absent.
        if ((Boolean) SpUtils.get(getContext(), "liveGiftEffectState", true)) {
            giftEffectIcon.setVisibility(View.GONE);
        } else {
            giftEffectIcon.setVisibility(View.VISIBLE);
        }


        // These indices must match LiveMoreOptionsClickListener: 0 connect, 1 win sound, 2 gift
        // effect, and 3 or higher mystery person.
        connectButton.setOnClickListener(new LiveMoreOptionsClickListener(this, 0));
        winSoundStateButton.setOnClickListener(new LiveMoreOptionsClickListener(this, 1));
        giftEffectStateButton.setOnClickListener(new LiveMoreOptionsClickListener(this, 2));
        mysteryMenButton.setOnClickListener(new LiveMoreOptionsClickListener(this, 3));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the window background; the checks cover a missing dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // The Material bottom sheet container is found by its library id and its background is
        // cleared too; if the id is not found, nothing changes.
        View bottomSheet =
                getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
    }

}
