/*
 * Centered dialog that shows the server domain and stream key from its arguments as one text
 * block, with copy, share and close buttons. Each button gets a LiveObsClickListener with index 0,
 * 1 or 2, which reads binding.tvObsContent and the listener field here. onStart sizes the window
 * to 85% of the screen width and a clamped height, and lets a touch outside the dialog cancel it.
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

import com.cynoria.live.databinding.DialogLiveObsBinding;
import com.cynoria.message.R;

/**
 * 线上OBS直播
 */
public class LiveObsDialog extends DialogFragment {

    /**
     * Public so that LiveObsClickListener can read the shown text; it is set in onCreateView.
     */
    public DialogLiveObsBinding binding;
    /**
     * Receives the text when the share button is tapped; it may be null.
     */
    public LiveObsListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLiveObsBinding.inflate(inflater, container, false);

        // getArguments must be non-null. A missing key makes getString return null, and string
        // concatenation then inserts the text "null".
        String obsContent = "服务器域名: " + getArguments().getString("obsDomain")
                + "\n推流码: " + getArguments().getString("streamKey");

        binding.tvObsContent.setText(obsContent);

        // The indices must match LiveObsClickListener: 0 copy, 1 share, 2 close.
        binding.btnObsCopy.setOnClickListener(new LiveObsClickListener(this, 0));
        binding.btnShareWechat.setOnClickListener(new LiveObsClickListener(this, 1));
        binding.ivClose.setOnClickListener(new LiveObsClickListener(this, 2));

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 获取屏幕尺寸并设置 Dialog 尺寸
                WindowManager windowManager =
                        (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int screenHeight = displayMetrics.heightPixels;
                int screenWidth = displayMetrics.widthPixels;
                // 500 dp converted to pixels using the display density.
                int minHeight = (int) (500 * displayMetrics.density);
                int maxHeight = (int) (0.65 * screenHeight);
                int capHeight = (int) (0.75 * screenHeight);


                WindowManager.LayoutParams layoutParams =  window.getAttributes();
                // 85% of the width; on a 1080 px wide screen that is 918 px.
                layoutParams.width = (int) (0.85 * screenWidth);
                // Height is max(500 dp, 65% of screen), capped at 75% of screen. At 2400 px and
                // density 3 that is min(1800, max(1500, 1560)) = 1560; at 1920 px the cap gives 1440.
                layoutParams.height = Math.min(capHeight, Math.max(minHeight, maxHeight));
                layoutParams.gravity = Gravity.CENTER;

                window.setAttributes(layoutParams);

                // Set each time the dialog starts.
                dialog.setCanceledOnTouchOutside(true);
            }
        }
    }
}
