/*
 * Bottom dialog of actions for one connected audience member. It shows the member's nickname and
 * sets the microphone and camera rows from the mute flags passed in. It then wires the microphone,
 * camera, break-connection and close buttons to OptionItemClickListener with indices 0 to 3. The
 * flags are fixed at construction, so each row shows the state at creation and offers the opposite
 * action: muteAudio true shows the muted icon with the open-mic text. onStart stretches the window
 * to full width and pins it to the bottom of the screen.
 */
package app.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cynoria.live.R;

import app.common2.AppHelper;

public final class ConnMicOptionsDialog extends DialogFragment {
  /**
   * Written straight into the nickname view; it is null when the no-argument constructor is used.
   */
  public final String audienceNickName;
  public final boolean muteAudio;
  public final boolean muteVideo;
  /**
   * Not passed through a constructor, so the opener sets it after construction. It is a plain
   * field, so nothing restores it on re-creation.
   */
  public OnOptionClickListener callback;

  // The system re-creates a shown dialog through this; onCreate closes such a copy.
  public ConnMicOptionsDialog() {
    this(null, false, false);
  }

  public ConnMicOptionsDialog(String nickname, boolean isAudioMuted, boolean isVideoMuted) {
    this.audienceNickName = nickname;
    this.muteAudio = isAudioMuted;
    this.muteVideo = isVideoMuted;
    // Logs the three construction values on every construction, including the no-argument path
    // with null and false.
    AppHelper.logInfo("LiveCoonMicOptDialogFragment: mAudienceNickName=" + audienceNickName + " mMuteAudioState=" + muteAudio + " mMuteVideoState=" + muteVideo);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    // A copy re-created by the system has lost the member and the callback it was opened with.
    if (savedInstanceState != null) dismissAllowingStateLoss();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.dialog_conn_mic_opt, container, false);

    LinearLayout btnMic = rootView.findViewById(R.id.btn_microphone);
    LinearLayout btnCam = rootView.findViewById(R.id.btn_camera);
    LinearLayout btnBreakMic = rootView.findViewById(R.id.btn_break_conn_mic);
    LinearLayout btnClose = rootView.findViewById(R.id.btn_close);

    ImageView micIcon = rootView.findViewById(R.id.iv_microphone);
    ImageView camIcon = rootView.findViewById(R.id.iv_camera);
    TextView micText = rootView.findViewById(R.id.tv_microphone);
    TextView camText = rootView.findViewById(R.id.tv_camera);
    TextView nickText = rootView.findViewById(R.id.tv_audience_nickname);

    nickText.setText(audienceNickName);

    if (muteAudio) {
      micIcon.setImageResource(R.mipmap.ic_microphone_mute);
      micText.setText(getString(R.string.open_mic));
    } else {
      micIcon.setImageResource(R.mipmap.ic_microphone);
      micText.setText(getString(R.string.close_mic));
    }

    // The camera row follows the same rule: muteVideo true shows the closed-camera icon with the
    // open-camera label, and false shows the camera icon with the close-camera label.
    if (muteVideo) {
      camIcon.setImageResource(R.mipmap.ic_camera_close);
      camText.setText(getString(R.string.open_camera));
    } else {
      camIcon.setImageResource(R.mipmap.ic_camera);
      camText.setText(getString(R.string.close_camera));
    }

    btnMic.setOnClickListener(new OptionItemClickListener(this, 0));
    btnCam.setOnClickListener(new OptionItemClickListener(this, 1));
    btnBreakMic.setOnClickListener(new OptionItemClickListener(this, 2));
    btnClose.setOnClickListener(new OptionItemClickListener(this, 3));

    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // getDialog() or its window can be null, and then the layout change is skipped.
    Dialog dialog = getDialog();

    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // The window's own params object is edited and written back with setAttributes, giving
        // full width, content height and bottom gravity. This is done in onStart because the
        // dialog window exists by then.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
      }
    }
  }
}
