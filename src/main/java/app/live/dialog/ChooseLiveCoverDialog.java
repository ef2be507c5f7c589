/*
 * Bottom dialog that shows live cover images in a horizontal strip, full width and 26% of the
 * screen high. The adapter starts empty. Each onResume enqueues getLiveCoverList with a
 * CardUseCallback that is given this dialog, the context and the code 14. Item clicks go to a
 * WrapperCallback that is given 10 and this dialog. Because the fetch is in onResume, it runs
 * again every time the dialog comes back to the foreground.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.CardUseCallback;
import app.media.WrapperCallback;
import api.UserApiService;
import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R;
import com.cynoria.live.adapter.LiveCoverAdapter;
import com.cynoria.live.databinding.DialogChooseLiveCoverBinding;

import java.util.ArrayList;

public class ChooseLiveCoverDialog extends DialogFragment {

    /**
     * Kept in a public field, unlike the list view, so code that holds the dialog can reach the
     * adapter.
     */
    public LiveCoverAdapter coverAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style comes from the user module's resources, not from this module's R.
        setStyle(STYLE_NORMAL, com.cynoria.user.R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the dialog's size is set in onStart instead.
        DialogChooseLiveCoverBinding binding = DialogChooseLiveCoverBinding.inflate(inflater);

        // The list is looked up by id on the binding root, not through a binding field.
        RecyclerView coverListView = binding.getRoot().findViewById(R.id.rvLiveCoverImg);

        coverListView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        // Starts empty; nothing in this class adds items.
        coverAdapter = new LiveCoverAdapter(new ArrayList<>());
        coverListView.setAdapter(coverAdapter);
        coverAdapter.setOnItemClickListener(new WrapperCallback(10, this));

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
                WindowManager windowManager = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int screenHeight = displayMetrics.heightPixels;
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 26% of the display height; on a 2400 px screen that is 624 px.
                layoutParams.height = (int) (0.26 * screenHeight);
                layoutParams.gravity = Gravity.BOTTOM; // 设置为底部
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so leaving the screen and coming back fetches the cover list
        // again.
        ApiManager.getApiService(getContext(), UserApiService.class).getLiveCoverList()
                .enqueue(new CardUseCallback(this, getContext(), 14));
    }

}
