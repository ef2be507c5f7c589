/*
 * Shows the gift list in a RecyclerView, taking items from the cached GiftConfig when it holds any
 * and otherwise loading them through FBConfigTools, building the list only once the callback
 * delivers them. An RxBus subscriber on ACTION_SYNC_MASK_ITEM_CHANGED clears the shared gift
 * selection and redraws the row that held it.
 */
package com.calnorel.fb_effect.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.adapter.GiftAdapter;
import com.calnorel.fb_effect.base.FBBaseLazyFragment;
import com.calnorel.fb_effect.model.GiftConfig;
import com.calnorel.fb_effect.utils.FBConfigCallBack;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.FBSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends FBBaseLazyFragment {

    GiftAdapter giftAdapter;

    private final List<GiftConfig.FbGift> items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_fb_sticker;
    }

    @Override
    public final void initViews() {
        if (getContext() == null) {
            return;
        }

        // Emptied first so repeated initViews calls don't append the same gifts twice.
        items.clear();

        GiftConfig giftConfig = FBConfigTools.getInstance().getGiftConfig();
        // A null config, a null list or an empty list all count as not loaded; for example a
        // cached list of 0 gifts triggers a fresh load.
        if (giftConfig == null || giftConfig.getFbGifts() == null || giftConfig.getFbGifts().size() == 0) {

            FBConfigTools.getInstance().loadGifts(new FBConfigCallBack<List<GiftConfig.FbGift>>() {
                @Override
                public void onSuccess(List<GiftConfig.FbGift> data) {
                    items.addAll(data);
                    setupRecyclerView();
                }

                @Override
                public void onError(Exception e) {
                    // loadGifts reports on the main thread, which already has its Looper.
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            items.addAll(giftConfig.getFbGifts());
            setupRecyclerView();
        }
    }

    @Subscribe(
            tags = {@Tag("ACTION_SYNC_MASK_ITEM_CHANGED")},
            thread = EventThread.MAIN_THREAD
    )
    public void changedPoint(Object object) {
        // The position is captured before the static is reset, so for example 4 becomes -1 while
        // row 4 is still the one redrawn.
        int selectedPosition = FBSelectedPosition.POSITION_GIFT;

        FBSelectedPosition.POSITION_GIFT = -1;
        giftAdapter.notifyItemChanged(selectedPosition);
    }

    public final void setupRecyclerView() {
        final RecyclerView fbRecyclerView = (RecyclerView) findViewById(R.id.fbRecyclerView);

        // A new adapter is made on each call, over the same items list the fragment fills.
        giftAdapter = new GiftAdapter(items);
        fbRecyclerView.setAdapter(giftAdapter);
    }

}
