package com.calnorel.fb_effect.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.model.FBViewState;

import java.util.List;

/**
 * The beauty panel the live screens open (FBViewState.BEAUTY): filters, face shapes, body, makeup,
 * hair, light makeup, gestures and gifts, one tab each.
 */
public class FBBeautyFragment extends FBPanelFragment {

    /** Consumes a click on the strength bar so it does not reach the live view below. */
    static void ignoreView(View view) {
    }

    @Override
    protected FBViewState panelState() {
        return FBViewState.BEAUTY;
    }

    @Override
    protected void addTabs(Context context, List<String> tabs) {
        tabs.add(context.getString(R.string.fb_tab_filter));
        tabs.add(context.getString(R.string.fb_tab_face_shape));
        tabs.add(context.getString(R.string.fb_tab_body));
        tabs.add(context.getString(R.string.fb_tab_makeup));
        tabs.add(context.getString(R.string.fb_tab_hair));
        tabs.add(context.getString(R.string.beauty_light_makeup));
        tabs.add(context.getString(R.string.gesture));
        tabs.add(context.getString(R.string.fb_tab_gift));
    }

    @Override
    protected Fragment pageAt(int position) {
        switch (position) {
            case 0:
                return new FBEffectFilterFragment();
            case 1:
                return FBItemListFragment.newInstance(FBViewState.FACE_SHAPE);
            case 2:
                return new BeautyBodyFragment();
            case 3:
                return FBItemListFragment.newInstance(FBViewState.BEAUTY_MAKE_UP);
            case 4:
                return FBItemListFragment.newInstance(FBViewState.BEAUTY_HAIR);
            case 5:
                return new LightMakeupItemFragment();
            case 6:
                return new FBGestureFragment();
            default:
                return new GiftFragment();
        }
    }

    @Override
    protected TabAdapter newTabAdapter() {
        return new FBBeautyFragment$1(this);
    }

    @Override
    protected View.OnClickListener tabClickListener(TabAdapter adapter, int position) {
        return new FilterClickListener(adapter, position, 2);
    }

    @Override
    protected Runnable slideEndAction(int kind) {
        return new FBBeautyRunnable(this, kind);
    }
}
