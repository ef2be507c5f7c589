/*
 * Bottom-anchored dialog with two rank tabs above one fragment container. onCreateView takes
 * anchorId from the arguments, styles the contribute tab as selected and the income tab as plain,
 * and wires both tabs to RankTabClickListener with index 0 and 1. It then puts a
 * ContributeRankFragment for that anchor into fl_rank_tab. RankTabClickListener later restyles the
 * tabs and swaps the container's fragment through this dialog's public fields and child fragment
 * manager. onStart sizes the window.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cynoria.common.R$color;
import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;
import com.cynoria.live.R$style;
import com.cynoria.live.fragment.rank.ContributeRankFragment;

public class ContributeIncomeRankDialog extends DialogFragment {

    // 贡献榜
    public TextView contributeTab;
    // 收入榜
    public TextView incomeTab;

   /**
    * Public so that RankTabClickListener can pass it to each new rank fragment. onCreateView
    * overwrites it from the arguments.
    */
   public String anchorId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment uses it when it creates the dialog,
        // before onCreateView runs.
        setStyle(STYLE_NORMAL, R$style.BottomInputChatDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R$layout.dialog_live_room_rank, container, false);

        // With no arguments the field keeps any value set on it directly. With arguments but no
        // anchorId key, getString returns null and clears the field.
        Bundle args = getArguments();
        if (args != null) {
           anchorId = args.getString("anchorId");
        }

        contributeTab = rootView.findViewById(R$id.tv_contribute_rank_btn);
        incomeTab =  rootView.findViewById(R$id.tv_income_rank_btn);
        contributeTab.setTextColor(ContextCompat.getColor(getContext(), R$color.white));
        contributeTab.setTypeface(Typeface.DEFAULT_BOLD);
        incomeTab.setTextColor(ContextCompat.getColor(getContext(), R$color.gray_666666));
        // The listener's index picks the tab: 0 is the contribute tab, and any other value is the
        // income tab.
        contributeTab.setOnClickListener(new RankTabClickListener(this, 0));
        incomeTab.setOnClickListener(new RankTabClickListener(this, 1));

        ContributeRankFragment fragment = ContributeRankFragment.newInstance(anchorId);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in fl_rank_tab before adding this one. The tab
        // listener uses the same call, so the container holds one rank list at a time.
        transaction.replace(R$id.fl_rank_tab, fragment);
        transaction.commit();


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are set each time the fragment starts. A fragment shown without a
        // dialog gets null here and is left alone.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager windowManager = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                // 获取屏幕高度
                int screenHeight = dm.heightPixels;
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 宽度占满父容器
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 高度为屏幕高度的73%
                layoutParams.height = (int) (screenHeight * 0.73);
                // 设置对话框显示在屏幕底部
                layoutParams.gravity = Gravity.BOTTOM;
                // Example: a 2340 px tall display gives (int)(2340 * 0.73) = 1708 px, with the
                // cast dropping the fraction. The full-width, bottom-gravity params take effect
                // only when set back on the window.
                window.setAttributes(layoutParams);
            }
        }
    }
}
