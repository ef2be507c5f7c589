package com.calnorel.fb_effect.adapter;

import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.model.LightMakeupConfig;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

import java.util.Locale;

/** A row of the light makeup list; picking it sets that style at its stored strength. */
public class LightMakeupItemViewBinder extends FBNamedItemViewBinder<LightMakeupConfig.LightMakeup> {

    public LightMakeupItemViewBinder() {
        super(FBUICacheKey.LIGHT_MAKEUP_SELECT_POSITION.name(), (Integer) FBUICacheKey.LIGHT_MAKEUP_SELECT_POSITION.getDefaultValue());
    }

    @Override
    protected String titleOf(LightMakeupConfig.LightMakeup item) {
        return "en".equals(Locale.getDefault().getLanguage()) ? item.getTitleEn() : item.getTitle();
    }

    @Override
    protected String iconUrlOf(LightMakeupConfig.LightMakeup item) {
        return item.getIconUrl();
    }

    @Override
    protected void onPicked(LightMakeupConfig.LightMakeup item, int position) {
        SharedPreferencesUtil.put(FBUICacheKey.LIGHT_MAKEUP_SELECT_NAME.name(), item.getName());
        FBEffect.shareInstance().setStyle(item.getName(), (Integer) SharedPreferencesUtil.get("light_makeup_" + item.getName(), 50));
    }
}
