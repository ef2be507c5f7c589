package com.calnorel.fb_effect.fragment;

import android.os.Bundle;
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
import com.calnorel.fb_effect.adapter.FBBeautyHairItemViewBinder;
import com.calnorel.fb_effect.adapter.FBFaceShapeItemViewBinder;
import com.calnorel.fb_effect.adapter.MakeUpViewBinder;
import com.calnorel.fb_effect.base.FBBaseLazyFragment;
import com.calnorel.fb_effect.model.FBFaceShape;
import com.calnorel.fb_effect.model.FBHairConfig;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.model.MakeUpEnum;
import com.calnorel.fb_effect.utils.FBConfigCallBack;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.MyItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A list page of a beauty panel, by kind: FACE_SHAPE (face shape presets), BEAUTY_MAKE_UP (makeup
 * parts) or BEAUTY_HAIR (hair colours from the hair config). While shown, the strength bar works
 * on the list's pick.
 */
public class FBItemListFragment extends FBBaseLazyFragment {
    private static final String ARG_KIND = "kind";
    private final List<Object> items = new ArrayList<>();
    private final MultiTypeAdapter listAdapter = new MultiTypeAdapter();
    private FBViewState kind;
    private View container;

    public static FBItemListFragment newInstance(FBViewState kind) {
        FBItemListFragment fragment = new FBItemListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KIND, kind.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void initViews() {
        kind = FBViewState.valueOf(requireArguments().getString(ARG_KIND));
        container = findViewById(R.id.container);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_filter);
        list.addItemDecoration(new MyItemDecoration());
        changeTheme(null);
        items.clear();
        listAdapter.setItems(items);
        switch (kind) {
            case FACE_SHAPE:
                listAdapter.register(FBFaceShape.class, new FBFaceShapeItemViewBinder());
                items.addAll(Arrays.asList(FBFaceShape.values()));
                break;
            case BEAUTY_MAKE_UP:
                listAdapter.register(MakeUpEnum.class, new MakeUpViewBinder());
                items.addAll(Arrays.asList(MakeUpEnum.values()));
                break;
            default:
                listAdapter.register(FBHairConfig.FBHair.class, new FBBeautyHairItemViewBinder());
                FBHairConfig hairConfig = FBConfigTools.getInstance().getHairConfig();
                if (hairConfig != null && hairConfig.getHairs() != null) {
                    items.addAll(hairConfig.getHairs());
                } else {
                    FBConfigTools.getInstance().loadHairConfig(new FBConfigCallBack<List<FBHairConfig.FBHair>>() {
                        @Override
                        public void onSuccess(List<FBHairConfig.FBHair> result) {
                            items.addAll(result);
                            listAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Exception e) {
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
                break;
        }
        list.setAdapter(listAdapter);
    }

    @Subscribe(tags = {@Tag("ACTION_CHANGE_THEME")}, thread = EventThread.MAIN_THREAD)
    public void changeTheme(@Nullable Object themeIsDark) {
        container.setBackground(ContextCompat.getDrawable(requireContext(), FBState.isDark ? R.color.dark_background : R.color.light_background));
    }

    @Override
    public void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        FBState.currentSecondViewState = kind;
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        listAdapter.notifyDataSetChanged();
    }
}
