/*
 * Shows the effect filters in a list and keeps the shared UI state pointed at them. initViews
 * finds the views, applies the theme and fills the items from the loaded config, or loads the
 * config first and fills the list in the callback. initAdapter then binds the list, scrolls to the
 * cached selected position and posts ACTION_SYNC_PROGRESS. Each lazy start re-marks FBState as the
 * filter-effect view and refreshes the rows. On destroy, the stored position and the effect filter
 * are reset.
 */
package com.calnorel.fb_effect.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBFilterEnum;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.adapter.FBEffectFilterItemViewBinder;
import com.calnorel.fb_effect.adapter.UiCacheLookup;
import com.calnorel.fb_effect.base.FBBaseLazyFragment;
import com.calnorel.fb_effect.model.FBEffectFilterConfig;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.utils.FBConfigCallBack;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.MyItemDecoration;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class FBEffectFilterFragment extends FBBaseLazyFragment {


    /**
     * The adapter is given this same list, so it is refilled in place rather than replaced.
     */
    private final List<FBEffectFilterConfig.FBEffectFilter> items = new ArrayList<>();
    private final MultiTypeAdapter listAdapter = new MultiTypeAdapter();
    private RecyclerView rvFilter;
    private View container;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_filter;

    }

    @Override
    public final void initViews() {
        container = findViewById(R.id.container);
        rvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        rvFilter.addItemDecoration(new MyItemDecoration());
        // The argument is unused, so null is passed. This call must come after container is found,
        // or setBackground hits a null view.
        changeTheme(null);

        // Clearing first stops items from being duplicated if initViews runs again.
        items.clear();
        FBEffectFilterConfig filterConfig = FBConfigTools.getInstance().getEffectFilterConfig();
        if (filterConfig == null) {
            // Config not available yet; load it and fill the list when it arrives
            FBConfigTools.getInstance().loadEffectFilterConfig(new FBConfigCallBack<List<FBEffectFilterConfig.FBEffectFilter>>() {
                @Override
                public void onSuccess(List<FBEffectFilterConfig.FBEffectFilter> result) {
                    // Until this asynchronous result arrives, rvFilter has no adapter. The list
                    // stays empty, and on error only a toast is shown.
                    items.addAll(result);
                    initAdapter();
                }

                @Override
                public void onError(Exception err) {
                    err.printStackTrace();
                    Toast.makeText(getContext(), err.getMessage(),Toast.LENGTH_LONG).show();
                }
            });
        }else {
            items.addAll(filterConfig.getEffectFilters());
            initAdapter();
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("ACTION_CHANGE_THEME")
            }
    )
    public void changeTheme(@Nullable Object themeIsDark) {
        // The event payload is ignored, so the theme always comes from the shared FBState.isDark
        // flag.
        if (FBState.isDark) {
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.dark_background));
        } else {
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.light_background));
        }
    }
    public final void initAdapter() {
        listAdapter.register(FBEffectFilterConfig.FBEffectFilter.class, new FBEffectFilterItemViewBinder());
        listAdapter.setItems(items);
        rvFilter.setAdapter(listAdapter);
        FBUICacheKey key = FBUICacheKey.EFFECT_FILTER_SELECT_POSITION;
        // The cached value must be a non-null Integer. Unboxing it fails otherwise.
        rvFilter.smoothScrollToPosition((Integer) UiCacheLookup.getCachedValue(key, key.name()));
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Reset the stored selection and clear the effect filter
        SharedPreferencesUtil.put(FBUICacheKey.EFFECT_FILTER_SELECT_POSITION.name(), 0);
        FBEffect.shareInstance().setFilter(FBFilterEnum.FBFilterEffect.getValue(), "0");
    }

    @Override
    public final void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Both view states are set before the sync event is posted, so subscribers read FILTER and
        // FILTER_EFFECT.
        FBState.currentSecondViewState = FBViewState.FILTER;
        FBState.currentSliderViewState = FBViewState.FILTER_EFFECT;
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        // Rebinds the visible rows on every lazy start, so they reflect any selection made
        // elsewhere.
        listAdapter.notifyDataSetChanged();
    }




}
