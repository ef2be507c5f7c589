package com.calnorel.fb_effect.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.model.FBViewState;

import java.util.List;

/**
 * The makeup panel (FBViewState.BEAUTY_MAKE_UP): the makeup parts; picking one opens that part's
 * items (MakeUpItemFragment), whose back button returns here.
 */
public class BeautyMakeUpFragment extends FBPanelFragment {

    @Override
    protected FBViewState panelState() {
        return FBViewState.BEAUTY_MAKE_UP;
    }

    @Override
    protected void addTabs(Context context, List<String> tabs) {
        tabs.add(context.getString(R.string.fb_tab_makeup));
    }

    @Override
    protected Fragment pageAt(int position) {
        return FBItemListFragment.newInstance(FBViewState.BEAUTY_MAKE_UP);
    }

    @Override
    protected TabAdapter newTabAdapter() {
        return new BeautyMakeUpFragment$1(this);
    }

    @Override
    protected View.OnClickListener tabClickListener(TabAdapter adapter, int position) {
        return new FilterClickListener(adapter, position, 0);
    }

    @Override
    protected Runnable slideEndAction(int kind) {
        return new BeautyMakeUpRunnable(this, kind);
    }
}
