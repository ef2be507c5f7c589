/*
 * Fragment that shows the light makeup choices in a list and keeps its background in step with the
 * app theme. initViews finds the views, applies the theme, then fills the item list either from
 * the config FBConfigTools already holds or, when that is null, from an asynchronous fetch. Both
 * routes end in setupList, which binds the adapter, scrolls to the cached selected position and
 * posts a progress sync. Each time the fragment starts lazily, it marks light makeup as the
 * current second-level view and rebinds the rows.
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
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.adapter.LightMakeupItemViewBinder;
import com.calnorel.fb_effect.adapter.UiCacheLookup;
import com.calnorel.fb_effect.base.FBBaseLazyFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.model.LightMakeupConfig;
import com.calnorel.fb_effect.utils.FBConfigCallBack;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LightMakeupItemFragment extends FBBaseLazyFragment {

    private RecyclerView rvlightMakeUp;
    private View container;
    private final List<LightMakeupConfig.LightMakeup> items = new ArrayList<>();
    private final MultiTypeAdapter listAdapter = new MultiTypeAdapter();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public final void initViews() {
        container = findViewById(R.id.container);
        rvlightMakeUp = (RecyclerView) findViewById(R.id.rv_filter);
        rvlightMakeUp.addItemDecoration(new MyItemDecoration());
        // Called directly with null so the first background matches FBState.isDark; container must
        // be found before this, since changeTheme uses it.
        changeTheme(null);
        // Emptied first so that a repeated initViews does not append the same entries twice.
        items.clear();
        LightMakeupConfig config = FBConfigTools.getInstance().getLightMakeupConfig();
        if (config == null) {
            // Config not available yet: load the list asynchronously
            FBConfigTools.getInstance().fetchLightMakeupConfig(new FBConfigCallBack<List<LightMakeupConfig.LightMakeup>>() {
                @Override
                public void onSuccess(List<LightMakeupConfig.LightMakeup> list) {
                    items.addAll(list);
                    setupList();
                }

                @Override
                public void onError(Exception e) {
                    // On failure the list stays empty and setupList is not called, so no adapter
                    // is attached; the message is shown as a long toast.
                    e.printStackTrace();
                    e.getMessage();
                    Toast.makeText(LightMakeupItemFragment.this.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            items.addAll(config.getLightMakeups());
            setupList();
        }
    }

    /**
     * Subscribed through RxBus to ACTION_CHANGE_THEME posts, delivered on the main thread; the
     * payload is ignored.
     */
    @Subscribe(tags = {@Tag(value = "ACTION_CHANGE_THEME")}, thread = EventThread.MAIN_THREAD)
    public void changeTheme(@Nullable Object data) {
        if (FBState.isDark) {
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.dark_background));
        } else {
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.light_background));
        }
    }

    public final void setupList() {
        listAdapter.register(LightMakeupConfig.LightMakeup.class, new LightMakeupItemViewBinder());
        listAdapter.setItems(items);
        rvlightMakeUp.setAdapter(listAdapter);
        FBUICacheKey key = FBUICacheKey.LIGHT_MAKEUP_SELECT_POSITION;
        // The cached selection is cast to Integer and unboxed, so the cache must hold an Integer
        // under this key.
        rvlightMakeUp.smoothScrollToPosition((Integer) UiCacheLookup.getCachedValue(key, key.name()));
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
    }


    @Override
    public final void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        FBState.currentSecondViewState = FBViewState.LIGHT_MAKEUP;
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        // Rebinds all rows each time the fragment starts.
        listAdapter.notifyDataSetChanged();
    }

}
