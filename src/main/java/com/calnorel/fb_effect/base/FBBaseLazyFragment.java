/*
 * Base for lazily built fragments: on first view creation it registers with RxBus, sets the layout
 * from getLayoutId, then calls initViews. Lazy view destruction unregisters it again.
 */
package com.calnorel.fb_effect.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.shizhefei.fragment.LazyFragment;

public abstract class FBBaseLazyFragment extends LazyFragment {
    @Override
    public final void onCreateViewLazy(
            @Nullable Bundle savedInstanceState
    ) {
        RxBus.get().register(this);
        setContentView(getLayoutId());
        getView();
        initViews();
    }

    public abstract void initViews();

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onDestroyViewLazy() {
        RxBus.get().unregister(this);
    }
}
