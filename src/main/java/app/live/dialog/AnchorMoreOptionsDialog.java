/*
 * Bottom sheet of anchor tools used during a broadcast. It inflates the option buttons, sets the
 * microphone icon from micOn and the win-sound marker from a stored preference, and gives each
 * button a click handler. Beauty, makeup, flip camera, mirror and microphone go to
 * AnchorMoreOptionListener with indices 0 to 4. The win-sound button goes to ClickActionListener
 * with action 5 and the marker icon. micOn is read only when the view is built, so the owner must
 * set it before the sheet is shown.
 */
package app.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cynoria.live.R;
import com.cynoria.live.activity.LiveStateListener;
import com.cynoria.user.activity.ClickActionListener;

import prefs.SpUtils;
import base.BaseBottomSheetFragment;

public final class AnchorMoreOptionsDialog extends BaseBottomSheetFragment {
  /**
   * Link to the activity. AnchorMoreOptionListener reads it on every click, and while it is null
   * the click reaches no activity.
   */
  public LiveStateListener anchorInfo;
  /**
   * Microphone state shown by the icon. The microphone option flips it just before the sheet
   * closes.
   */
  public boolean micOn;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, com.cynoria.message.R.style.BottomDialog);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.dialog_live_anchor_more_options, container, false);

    LinearLayout btnBeauty = rootView.findViewById(R.id.ll_beauty);
    LinearLayout btnMakeup = rootView.findViewById(R.id.ll_makeup);
    LinearLayout btnFlipCam = rootView.findViewById(R.id.ll_flip_camera);
    LinearLayout btnMirror = rootView.findViewById(R.id.ll_mirror);
    LinearLayout btnMic = rootView.findViewById(R.id.ll_microphone);
    ImageView micIcon = rootView.findViewById(R.id.iv_microphone);
    FrameLayout btnWinSndState = rootView.findViewById(R.id.btn_win_sound_state);
    ImageView disableSoundIcon = rootView.findViewById(R.id.iv_disable_win_sound);

    // The cross-out icon shows when the stored win-sound setting is off and hides when it is on.
    // The same icon object is passed to ClickActionListener below.
    if (SpUtils.isWinSoundEnabled(getContext())) {
      disableSoundIcon.setVisibility(View.GONE);
    } else {
      disableSoundIcon.setVisibility(View.VISIBLE);
    }

    if (micOn) {
      micIcon.setImageResource(R.mipmap.ic_microphone);
    } else {
      micIcon.setImageResource(R.mipmap.ic_microphone_mute);
    }

    btnBeauty.setOnClickListener(new AnchorMoreOptionListener(this, 0));
    btnMakeup.setOnClickListener(new AnchorMoreOptionListener(this, 1));
    btnFlipCam.setOnClickListener(new AnchorMoreOptionListener(this, 2));
    btnMirror.setOnClickListener(new AnchorMoreOptionListener(this, 3));
    btnMic.setOnClickListener(new AnchorMoreOptionListener(this, 4));
    btnWinSndState.setOnClickListener(new ClickActionListener(5, this, disableSoundIcon));

    return rootView;
  }
}
