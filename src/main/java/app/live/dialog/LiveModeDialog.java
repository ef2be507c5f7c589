/*
 * Centered dialog that offers three live modes and a close icon, sized to 80% of the screen width
 * and 28% of its height. Each button gets its own LiveModeClickListener with an index from 0 to 3.
 * That listener reads the public listener field here to report the choice and dismiss. The caller
 * must set listener before a mode button is tapped, or the tap does nothing.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cynoria.live.databinding.DialogLiveModeBinding;
import com.cynoria.message.R;

/**
 * 直播模式
 */
public class LiveModeDialog extends DialogFragment {

    /**
     * Holds the views inflated in onCreateView; it is null before then.
     */
    public DialogLiveModeBinding binding;
    /**
     * Not saved in the instance state, so after re-creation it is null until the caller sets it
     * again.
     */
    public LiveModeListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style comes from the message module's R, as imported.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLiveModeBinding.inflate(inflater, container, false);
        // These indices must match the switch in LiveModeClickListener: 0 OBS, 1 phone, 2 voice
        // hall, 3 close.
        binding.btnObsLive.setOnClickListener(new LiveModeClickListener(this, 0));
        binding.btnPhoneLive.setOnClickListener(new LiveModeClickListener(this, 1));
        binding.btnVoiceHall.setOnClickListener(new LiveModeClickListener(this, 2));
        binding.ivClose.setOnClickListener(new LiveModeClickListener(this, 3));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 获取屏幕高度并设置 Dialog 尺寸
                WindowManager windowManager =
                        (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int screenHeight = displayMetrics.heightPixels;
                int screenWidth = displayMetrics.widthPixels;

                // On a 1080 × 2400 screen this gives 864 × 672 px.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 宽度占屏幕宽度的 80%
                layoutParams.width = (int) (screenWidth * 0.8);
                // 高度为屏幕高度的 28%
                layoutParams.height = (int) (0.28 * screenHeight);
                layoutParams.gravity = Gravity.CENTER; // 设置为居中
                window.setAttributes(layoutParams);
            }
        }
    }
}
