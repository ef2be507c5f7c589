/*
 * Bottom-sheet dialog for an anchor's PK settings: a switch showing whether PK is accepted, and a
 * tab pager of PK pages. Callers set the public fields anchorId and mIsOpenPk before the dialog is
 * shown, because onCreateView reads mIsOpenPk for the switch and onViewCreated passes anchorId to
 * the pager adapter as a string. onCreateView builds the switch. onStart sizes the window to full
 * width and 70% of the screen height, pinned to the bottom. onViewCreated wires the tabs and
 * pager, then on a later message attaches an invite click listener to the invite page if the
 * adapter already holds it.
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
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynoria.live.R;
import com.cynoria.live.adapter.AnchorPkOptTabPagerAdapter;
import com.cynoria.live.fragment.InvitePkAnchorListFragment;
import com.cynoria.live.databinding.DialogAnchorPkOptBinding;
import com.cynoria.user.activity.MultiActionListener;

import app.common2.AppHelper;

import java.util.Objects;

public final class AnchorPkOptDialog extends DialogFragment {

    /**
     * Passed to the pager adapter through String.valueOf, so a null id reaches it as the text
     * "null".
     */
    public Long anchorId;
    public String pkTitle;

    public PkActionListener pkOptions;

    public DialogAnchorPkOptBinding binding;

    /**
     * Initial switch state. It is only read in onCreateView, so it must be set before the view is
     * created.
     */
    public boolean mIsOpenPk;

    public Switch mPkSwitchButton;

    public AnchorPkOptTabPagerAdapter mPkTabAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built, for the bottom-dialog style to
        // apply.
        setStyle(STYLE_NORMAL, com.cynoria.message.R.style.BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAnchorPkOptBinding.inflate(inflater, container, false);
        AppHelper.logInfo("onCreateView,mIsOpenPk=" + mIsOpenPk);
        mPkSwitchButton = binding.pkSwitchButton;
        // The state is set and styled before the listener is attached, so this initial value does
        // not fire PkSwitchCheckedListener.
        mPkSwitchButton.setChecked(mIsOpenPk);
        updatePkSwitchStyle(mIsOpenPk);
        mPkSwitchButton.setOnCheckedChangeListener(new PkSwitchCheckedListener(this));

        return binding.getRoot();
    }

    /**
     * Checked gives a primary-colored thumb, a pink track and the accept-PK text. Unchecked gives
     * a white thumb, a gray track and the refuse-PK text. It needs an attached context, because
     * requireContext throws otherwise.
     */
    public void updatePkSwitchStyle(boolean isChecked) {
        if (isChecked) {
            mPkSwitchButton.setThumbTintList(ContextCompat.getColorStateList(requireContext(), com.cynoria.common.R.color.colorPrimary));
            mPkSwitchButton.setTrackTintList(ContextCompat.getColorStateList(requireContext(), com.cynoria.common.R.color.pink));
            mPkSwitchButton.setText(getString(R.string.accept_pk));
        } else {
            mPkSwitchButton.setThumbTintList(ContextCompat.getColorStateList(requireContext(), com.cynoria.common.R.color.white));
            mPkSwitchButton.setTrackTintList(ContextCompat.getColorStateList(requireContext(), com.cynoria.common.R.color.gray_8F8F8F));
            mPkSwitchButton.setText(getString(R.string.refuse_pk));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为全屏
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 设置高度为70%
                params.height = (int) (height * 0.7);
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = binding.pkTabLayout;
        ViewPager2 viewPager = binding.pkViewPager;
        tabLayout.addOnTabSelectedListener(new TabSwitchListener(this, tabLayout));
        mPkTabAdapter = new AnchorPkOptTabPagerAdapter(requireActivity(), String.valueOf(this.anchorId));
        viewPager.setAdapter(mPkTabAdapter);
        // MultiActionListener with action 4 is the mediator's tab configuration strategy; attach
        // creates one tab per adapter page.
        new TabLayoutMediator(tabLayout, viewPager, new MultiActionListener(4, this)).attach();

        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        // Throws if the adapter has no pages, since tab 0 would then be missing.
        Objects.requireNonNull(firstTab).select();
        // Moves to page 0 without a scroll animation, so the pager matches the tab selected above.
        viewPager.setCurrentItem(0, false);
        // ViewPager2 creates its page fragments during layout, so the lookup waits for a later
        // message. If the invite page still does not exist at that point, no click listener is
        // set.
        viewPager.post(() -> {
            InvitePkAnchorListFragment page = mPkTabAdapter.getPkFragment();
            if (page != null) {
                page.setOnStartPkClickListener(new InvitePkClickListener(this));
            }
        });
    }
}
