/*
 * Bottom sheet that shows one of two mic layouts, chosen by the public micOn flag. onCreate
 * applies the BottomDialog style. onCreateView inflates the layout, binds the icon, the two tip
 * texts and the switch button, and draws them once through refreshMicState before attaching the
 * button handler. refreshMicState reads only micOn and those views, so it can run again after
 * micOn changes, but only once the view exists.
 */
package app.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import base.BaseBottomSheetFragment;

import com.cynoria.common.R$color;
import com.cynoria.common.R$drawable;
import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;
import com.cynoria.live.R$mipmap;
import com.cynoria.live.R$string;
import com.cynoria.message.R$style;

/**
 * Shows the mic-on or mic-off layout according to micOn. The button sends the new seat setting and
 * reports option 0 with the new state to listener.
 */
public final class AnchorMicOptionDialog extends BaseBottomSheetFragment {

    /**
     * The four views below are null until onCreateView binds them, and refreshMicState writes to
     * all four.
     */
    public ImageView iconView;

    public TextView tipTextOne;

    public TextView tipTextTwo;

    public Button switchButton;

    /**
     * Set it before showing to pick the first layout; refreshMicState reads it afresh each time it
     * runs.
     */
    public boolean micOn;
    public String anchorId;

    public OptionClickListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads the style when it builds the dialog, so setStyle has to run in
        // onCreate, before any view is made.
        setStyle(STYLE_NORMAL, R$style.BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R$layout.dialog_anchor_conn_mic_opt, container, false);

        switchButton =  rootView.findViewById(R$id.btn_mic_switch);
        iconView = rootView.findViewById(R$id.iv_anchor_conn_mic_icon);
        tipTextOne =  rootView.findViewById(R$id.tv_anchor_conn_mic_set_tips1);
        tipTextTwo = rootView.findViewById(R$id.tv_anchor_conn_mic_set_tips2);

        // Runs only after all four findViewById calls, because it writes to each of those views.
        refreshMicState();

        // The seat setting goes to the server; its answer flips micOn, tells listener and redraws.
        switchButton.setOnClickListener(new androidx.navigation.ScreenClickListener(12, this));

        return rootView;
    }

    /**
     * Picks between two fixed resource sets. When micOn is true it shows the turn-on icon, tips3
     * and tips4, and the gray close-mic button. When false it shows the turn-off icon, tips1 and
     * tips2, and the open-mic button. Both sets use white button text. requireContext throws
     * IllegalStateException if the fragment is not attached.
     */
    public void refreshMicState() {

        if (micOn) {
            iconView.setImageResource(R$mipmap.ic_conn_mic_turn_on);
            tipTextOne.setText(getString(R$string.anchor_conn_mic_set_tips3));
            tipTextTwo.setText(getString(R$string.anchor_conn_mic_set_tips4));

            switchButton.setBackgroundResource(R$drawable.wl_comm_gray_btn2);
            switchButton.setText(getString(R$string.now_close_mic));
            switchButton.setTextColor(ContextCompat.getColor(requireContext() ,R$color.white));
        } else {
            iconView.setImageResource(R$mipmap.ic_conn_mic_turn_off);
            tipTextOne.setText(getString(R$string.anchor_conn_mic_set_tips1));
            tipTextTwo.setText(getString(R$string.anchor_conn_mic_set_tips2));

            switchButton.setBackgroundResource(R$drawable.wl_comm_btn);
            switchButton.setText(getString(R$string.now_open_mic));
            switchButton.setTextColor(ContextCompat.getColor(requireContext() ,R$color.white));
        }

    }

}
