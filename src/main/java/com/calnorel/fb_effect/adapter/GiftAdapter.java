package com.calnorel.fb_effect.adapter;

import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.model.GiftConfig;
import com.calnorel.fb_effect.utils.FBSelectedPosition;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The AR gift list; the picked row is FBSelectedPosition.POSITION_GIFT and picking one shows it
 * (FBEffect.setARItem, type 2).
 */
public class GiftAdapter extends MultiTypeAdapter {

    public GiftAdapter(List<GiftConfig.FbGift> items) {
        super(items);
        register(GiftConfig.FbGift.class, new FBNamedItemViewBinder<GiftConfig.FbGift>(null, -1) {
            @Override
            protected int selectedPosition() {
                return FBSelectedPosition.POSITION_GIFT;
            }

            @Override
            protected void storeSelected(int position) {
                FBSelectedPosition.POSITION_GIFT = position;
            }

            @Override
            protected String titleOf(GiftConfig.FbGift item) {
                return item.getTitle();
            }

            @Override
            protected String iconUrlOf(GiftConfig.FbGift item) {
                return item.getIconUrl();
            }

            @Override
            protected void onPicked(GiftConfig.FbGift item, int position) {
                FBEffect.shareInstance().setARItem(2, item.getName());
            }
        });
    }
}
