package com.calnorel.fb_effect.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.model.FBViewState;

import java.util.List;

/** The hair panel (FBViewState.BEAUTY_HAIR): the hair colours and their strength. */
public class FBBeautyHairFragment extends FBPanelFragment {

    @Override
    protected FBViewState panelState() {
        return FBViewState.BEAUTY_HAIR;
    }

    @Override
    protected void addTabs(Context context, List<String> tabs) {
        tabs.add(context.getString(R.string.fb_tab_hair));
    }

    @Override
    protected Fragment pageAt(int position) {
        return FBItemListFragment.newInstance(FBViewState.BEAUTY_HAIR);
    }

    @Override
    protected Runnable slideEndAction(int kind) {
        return new FBBeautyHairRunnable(this, kind);
    }
}
