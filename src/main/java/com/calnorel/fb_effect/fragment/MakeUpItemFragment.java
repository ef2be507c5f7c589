package com.calnorel.fb_effect.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.adapter.FBNamedItemViewBinder;
import com.calnorel.fb_effect.base.FBBaseFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.model.MakeUpEnum;
import com.calnorel.fb_effect.model.Makeup;
import com.calnorel.fb_effect.utils.FBConfigCallBack;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The items of one makeup part (lipsticks, eyebrows, ...): picking one puts it on
 * (FBEffect.setMakeup with the part's type); the back button returns to the panel it came from.
 */
public class MakeUpItemFragment extends FBBaseFragment {
    private static final String ARG_PART = "part";
    private final List<Object> items = new ArrayList<>();
    private final MultiTypeAdapter listAdapter = new MultiTypeAdapter(items);
    private MakeUpEnum part;

    public static MakeUpItemFragment newInstance(MakeUpEnum part) {
        MakeUpItemFragment fragment = new MakeUpItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PART, part.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_makeup_item;
    }

    @Override
    public void initView(@NonNull View root) {
        part = MakeUpEnum.valueOf(requireArguments().getString(ARG_PART));
        FBState.currentSecondViewState = part.viewState;
        ((TextView) root.findViewById(R.id.tv_title)).setText(part.getTitle(requireContext()));
        root.findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        RecyclerView list = root.findViewById(R.id.rv_makeup);
        list.addItemDecoration(new MyItemDecoration());
        listAdapter.register(Makeup.class, new FBNamedItemViewBinder<Makeup>("makeup_select_" + part.name(), -1) {
            @Override
            protected String titleOf(Makeup item) {
                return item.getTitle();
            }

            @Override
            protected String iconUrlOf(Makeup item) {
                return item.getIconUrl();
            }

            @Override
            protected void onPicked(Makeup item, int position) {
                FBEffect.shareInstance().setMakeup(part.ordinal(), item.getName(), "");
            }
        });
        list.setAdapter(listAdapter);
        FBConfigTools.getInstance().loadMakeupConfig(part.ordinal(), new FBConfigCallBack<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                items.clear();
                items.addAll(result);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
    }

    /** The back button: shows the panel this part was opened from again. */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            FBViewState back = FBState.currentViewState == FBViewState.HIDE ? FBViewState.BEAUTY_MAKE_UP : FBState.currentViewState;
            RxBus.get().post("ACTION_CHANGE_PANEL", back);
        }
    }
}
