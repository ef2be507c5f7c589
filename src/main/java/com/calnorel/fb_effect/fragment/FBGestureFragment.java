package com.calnorel.fb_effect.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.adapter.FBNamedItemViewBinder;
import com.calnorel.fb_effect.base.FBBaseLazyFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.model.FBEffectItem;
import com.calnorel.fb_effect.model.GestureConfig;
import com.calnorel.fb_effect.utils.FBConfigCallBack;
import com.calnorel.fb_effect.utils.FBConfigTools;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** The gesture effects page: picking one sets it (FBEffect.setGestureEffect). */
public class FBGestureFragment extends FBBaseLazyFragment {
    private final List<FBEffectItem> items = new ArrayList<>();
    private final MultiTypeAdapter listAdapter = new MultiTypeAdapter(items);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_sticker;
    }

    @Override
    public void initViews() {
        RecyclerView list = (RecyclerView) findViewById(R.id.fbRecyclerView);
        listAdapter.register(FBEffectItem.class, new FBNamedItemViewBinder<FBEffectItem>("gesture_select_position", -1) {
            @Override
            protected String titleOf(FBEffectItem item) {
                return item.getName();
            }

            @Override
            protected String iconUrlOf(FBEffectItem item) {
                return null;
            }

            @Override
            protected void onPicked(FBEffectItem item, int position) {
                FBEffect.shareInstance().setGestureEffect(item.getName());
            }
        });
        list.setAdapter(listAdapter);
        items.clear();
        GestureConfig config = FBConfigTools.getInstance().getGestureConfig();
        if (config != null && config.getGestures() != null) {
            items.addAll(config.getGestures());
            listAdapter.notifyDataSetChanged();
            return;
        }
        FBConfigTools.getInstance().loadGestureConfig(new FBConfigCallBack<List<FBEffectItem>>() {
            @Override
            public void onSuccess(List<FBEffectItem> result) {
                items.addAll(result);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        FBState.currentSecondViewState = FBViewState.AR;
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
    }
}
