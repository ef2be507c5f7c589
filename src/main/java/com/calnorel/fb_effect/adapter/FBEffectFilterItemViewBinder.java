package com.calnorel.fb_effect.adapter;

import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBFilterEnum;
import com.calnorel.fb_effect.model.FBEffectFilterConfig;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

import java.util.Locale;

/** A row of the effect filter list; picking it sets the effect filter at its stored strength. */
public class FBEffectFilterItemViewBinder extends FBNamedItemViewBinder<FBEffectFilterConfig.FBEffectFilter> {

    public FBEffectFilterItemViewBinder() {
        super(FBUICacheKey.EFFECT_FILTER_SELECT_POSITION.name(), (Integer) FBUICacheKey.EFFECT_FILTER_SELECT_POSITION.getDefaultValue());
    }

    @Override
    protected String titleOf(FBEffectFilterConfig.FBEffectFilter item) {
        return "en".equals(Locale.getDefault().getLanguage()) ? item.getTitleEn() : item.getTitle();
    }

    @Override
    protected String iconUrlOf(FBEffectFilterConfig.FBEffectFilter item) {
        return item.getIconUrl();
    }

    @Override
    protected void onPicked(FBEffectFilterConfig.FBEffectFilter item, int position) {
        SharedPreferencesUtil.put(FBUICacheKey.EFFECT_FILTER_SELECT_NAME.name(), item.getName());
        FBState.currentSliderViewState = FBViewState.FILTER_EFFECT;
        FBEffect.shareInstance().setFilter(FBFilterEnum.FBFilterEffect.getValue(), item.getName(),
                (Integer) SharedPreferencesUtil.get("effect_filter_" + item.getName(), 50));
    }
}
