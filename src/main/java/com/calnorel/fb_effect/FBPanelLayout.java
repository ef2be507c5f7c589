package com.calnorel.fb_effect;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.fb_effect.fragment.BeautyMakeUpFragment;
import com.calnorel.fb_effect.fragment.FBBeautyBodyFragment;
import com.calnorel.fb_effect.fragment.FBBeautyFragment;
import com.calnorel.fb_effect.fragment.FBBeautyHairFragment;
import com.calnorel.fb_effect.fragment.GestureFragment;
import com.calnorel.fb_effect.fragment.LightMakeupFragment;
import com.calnorel.fb_effect.fragment.MakeUpItemFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.model.MakeUpEnum;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

/**
 * The beauty panel a screen adds over its camera view: made with the screen's FragmentManager
 * (init), it shows one panel fragment at a time (showPanel), and switches panel on
 * ACTION_CHANGE_PANEL while it is on screen. Making one also readies the panel cache and the
 * effect config loader, which the panel fragments use.
 */
public class FBPanelLayout extends FrameLayout {
    private FragmentManager fragmentManager;

    public FBPanelLayout(@NonNull Context context) {
        super(context);
        setId(View.generateViewId());
        SharedPreferencesUtil.sp = context.getSharedPreferences("fb_cache", Context.MODE_PRIVATE);
        FBConfigTools.getInstance().init(context);
    }

    public FBPanelLayout init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Shows the panel of this state in place of the one shown; HIDE removes it. */
    public void showPanel(FBViewState state) {
        Fragment shown = fragmentManager.findFragmentById(getId());
        Fragment panel = panelFor(state);
        if (panel == null) {
            FBState.currentViewState = FBViewState.HIDE;
            if (shown != null) {
                fragmentManager.beginTransaction().remove(shown).commit();
            }
            return;
        }
        fragmentManager.beginTransaction().replace(getId(), panel).commit();
    }

    private static Fragment panelFor(FBViewState state) {
        switch (state) {
            case HIDE:
                return null;
            case BEAUTY_BODY:
                return new FBBeautyBodyFragment();
            case BEAUTY_HAIR:
                return new FBBeautyHairFragment();
            case BEAUTY_MAKE_UP:
                return new BeautyMakeUpFragment();
            case LIGHT_MAKEUP:
                return new LightMakeupFragment();
            case AR:
                return new GestureFragment();
            default:
                MakeUpEnum part = MakeUpEnum.of(state);
                return part != null ? MakeUpItemFragment.newInstance(part) : new FBBeautyFragment();
        }
    }

    @Subscribe(tags = {@Tag("ACTION_CHANGE_PANEL")}, thread = EventThread.MAIN_THREAD)
    public void changePanel(FBViewState state) {
        showPanel(state);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.get().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        RxBus.get().unregister(this);
        super.onDetachedFromWindow();
    }
}
