package com.calnorel.fb_effect.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBFilterEnum;
import com.calnorel.fb_effect.adapter.UiCacheLookup;
import com.calnorel.fb_effect.model.FBFaceShape;
import com.calnorel.fb_effect.model.FBFaceShapeValue;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.model.FaceShapeFunction;
import com.calnorel.fb_effect.utils.FBUICacheUtils;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

/**
 * The strength bar over a beauty panel (0-100). It works on the item the page shown has selected
 * (FBState.currentSecondViewState: body item, face shape, hair colour, effect filter or light
 * makeup), applies each change to FBEffect and keeps it in the panel cache; on
 * ACTION_SYNC_PROGRESS it shows that item's value, and it hides while the page has nothing to set.
 */
public class FBBarView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private static final int DEFAULT_STRENGTH = 50;
    private final SeekBar seekBar;
    private final TextView valueText;

    public FBBarView(Context context) {
        this(context, null);
    }

    public FBBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
        valueText = new TextView(context);
        valueText.setMinWidth(2 * pad);
        valueText.setGravity(Gravity.CENTER);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Applies a face shape preset: every reshape type at its preset level scaled by strength/100. */
    public static void setFaceShape(FBFaceShapeValue value, int strength) {
        for (int type = 0; type < FBFaceShapeValue.RESHAPE_COUNT; type++) {
            int level = (Integer) new FaceShapeFunction(type).apply(value);
            FBEffect.shareInstance().setReshape(type, level * strength / 100);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.get().register(this);
        syncProgress("");
    }

    @Override
    protected void onDetachedFromWindow() {
        RxBus.get().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(tags = {@Tag("ACTION_SYNC_PROGRESS")}, thread = EventThread.MAIN_THREAD)
    public void syncProgress(Object event) {
        int value = currentValue();
        if (value < 0) {
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        seekBar.setProgress(value);
        valueText.setText(String.valueOf(value));
    }

    /** The stored strength of the selected item, or -1 when the page shown has no item to set. */
    private int currentValue() {
        switch (FBState.currentSecondViewState) {
            case BEAUTY_BODY:
                return FBUICacheUtils.getBeautyBodyValue(FBState.currentBeautyBody);
            case FACE_SHAPE:
                return FBState.currentFaceShape == FBFaceShape.NONE ? -1 : FBUICacheUtils.getFaceShapeValue(FBState.currentFaceShape);
            case BEAUTY_HAIR:
                return FBState.currentHair == null ? -1 : (Integer) SharedPreferencesUtil.get("hair_" + FBState.currentHair.getName(), DEFAULT_STRENGTH);
            case FILTER:
                return strengthOf(FBUICacheKey.EFFECT_FILTER_SELECT_NAME, "effect_filter_");
            case LIGHT_MAKEUP:
                return strengthOf(FBUICacheKey.LIGHT_MAKEUP_SELECT_NAME, "light_makeup_");
            default:
                return -1;
        }
    }

    private static int strengthOf(FBUICacheKey selectedName, String prefix) {
        String name = (String) UiCacheLookup.getCachedValue(selectedName, selectedName.name());
        return TextUtils.isEmpty(name) ? -1 : (Integer) SharedPreferencesUtil.get(prefix + name, DEFAULT_STRENGTH);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
        valueText.setText(String.valueOf(value));
        if (!fromUser) {
            return;
        }
        FBEffect effect = FBEffect.shareInstance();
        switch (FBState.currentSecondViewState) {
            case BEAUTY_BODY:
                effect.setBodyBeauty(FBState.currentBeautyBody.ordinal(), value);
                FBUICacheUtils.setBeautyBodyValue(FBState.currentBeautyBody, value);
                SharedPreferencesUtil.put("beauty_body_enable", true);
                RxBus.get().post("ACTION_SYNC_ITEM_CHANGED", "");
                RxBus.get().post("ACTION_SYNC_RESET", "");
                break;
            case FACE_SHAPE:
                for (FBFaceShapeValue shape : FBFaceShapeValue.values()) {
                    if (shape.faceShapeEnum == FBState.currentFaceShape) {
                        setFaceShape(shape, value);
                    }
                }
                FBUICacheUtils.setFaceShapeValue(FBState.currentFaceShape, value);
                break;
            case BEAUTY_HAIR:
                effect.setHairStyling(FBState.currentHair.getType(), value);
                SharedPreferencesUtil.put("hair_" + FBState.currentHair.getName(), value);
                break;
            case FILTER: {
                String name = (String) UiCacheLookup.getCachedValue(FBUICacheKey.EFFECT_FILTER_SELECT_NAME, FBUICacheKey.EFFECT_FILTER_SELECT_NAME.name());
                effect.setFilter(FBFilterEnum.FBFilterEffect.getValue(), name, value);
                SharedPreferencesUtil.put("effect_filter_" + name, value);
                break;
            }
            case LIGHT_MAKEUP: {
                String name = (String) UiCacheLookup.getCachedValue(FBUICacheKey.LIGHT_MAKEUP_SELECT_NAME, FBUICacheKey.LIGHT_MAKEUP_SELECT_NAME.name());
                effect.setStyle(name, value);
                SharedPreferencesUtil.put("light_makeup_" + name, value);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
