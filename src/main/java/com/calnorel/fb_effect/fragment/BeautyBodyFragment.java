/*
 * Shows the body-beauty options as a list with a reset button and keeps them in step with app-wide
 * state through RxBus events. initViews fills the adapter with every BeautyBody value, wires the
 * reset button to a dialog and applies the current theme. Subscribers repaint on a theme change,
 * refresh the stored selected row, and enable or disable the reset controls from a stored flag.
 * Each lazy start marks body beauty as the current secondary panel and asks others to resync
 * progress.
 */
package com.calnorel.fb_effect.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.adapter.BeautyBodyItemViewBinder;
import com.calnorel.fb_effect.adapter.UiCacheLookup;
import com.calnorel.fb_effect.base.FBBaseLazyFragment;
import com.calnorel.fb_effect.model.BeautyBody;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.utils.MyItemDecoration;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;
import com.calnorel.fb_effect.view.FBResetDialog;

import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BeautyBodyFragment extends FBBaseLazyFragment {

    private LinearLayout btnReset ,container;
    private ImageView ivReset;
    private TextView tvReset;
    private View line;

    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final FBResetDialog resetDialog = new FBResetDialog();

    /**
     * Arrays.asList over values() gives a fixed-size list in enum declaration order, which sets
     * each option's row position.
     */
    private final List<BeautyBody> mData = Arrays.asList(BeautyBody.values());

    @Override
    public final int getLayoutId() {
        return R.layout.beauty_body;
    }

    @Override
    public final void initViews() {
        btnReset = (LinearLayout) findViewById(R.id.btn_reset);
        container = (LinearLayout) findViewById(R.id.container);
        RecyclerView rvFilter = (RecyclerView) findViewById(R.id.rv_beautyBody);
        rvFilter.setHasFixedSize(true);
        ivReset = (ImageView) findViewById(R.id.iv_reset);
        tvReset = (TextView) findViewById(R.id.tv_reset);
        line = findViewById(R.id.line);

        // Items are set and the binder registered before the adapter is attached, so the first
        // layout already finds a binder for BeautyBody.
        adapter.setItems(mData);
        adapter.register(BeautyBody.class, new BeautyBodyItemViewBinder());
        rvFilter.addItemDecoration(new MyItemDecoration());
        rvFilter.setAdapter(adapter);

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDialog.show(getChildFragmentManager(),"beauty_body");
            }
        });

        // Applied once here with an unused payload, so the views start in the current theme
        // without waiting for an event; it needs the views assigned above.
        changeTheme("");
    }

    /**
     * The payload is ignored and only FBState.isDark decides the colours; notifyDataSetChanged
     * then rebinds every row.
     */
    @Subscribe(tags = { @Tag("ACTION_CHANGE_THEME") },thread = EventThread.MAIN_THREAD)
    public void changeTheme(Object data) {
        if (FBState.isDark){
            container.setBackground(ContextCompat.getDrawable(getContext(),R.color.dark_background));
            line.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.divide_line));
            ivReset.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_reset_white));
            tvReset.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.color_reset_text_white));
        }else {
            container.setBackground(ContextCompat.getDrawable(getContext(),R.color.light_background));
            line.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.light_gray_line));
            ivReset.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_reset_black));
            tvReset.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.color_reset_text_black));
        }

        adapter.notifyDataSetChanged();
    }

    @Subscribe(tags = { @Tag("ACTION_SYNC_ITEM_CHANGED") },thread = EventThread.MAIN_THREAD)
    public void changedPoint(Object point){
        // Refreshes only the row at the stored selected body position; the payload is unused.
        adapter.notifyItemChanged((Integer) UiCacheLookup.getCachedValue(FBUICacheKey.BEAUTY_BODY_SELECT_POSITION,FBUICacheKey.BEAUTY_BODY_SELECT_POSITION.name()));
    }

    @Override
    public final void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // The panel state is set before the progress sync is posted, so subscribers handling it
        // see BEAUTY_BODY as current.
        FBState.currentSecondViewState = FBViewState.BEAUTY_BODY;
        RxBus.get().post("ACTION_SYNC_PROGRESS","");
        adapter.notifyDataSetChanged();
        // An empty string updates only the reset controls' enabled state, without a second full
        // rebind.
        syncReset("");
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(tags = { @Tag("ACTION_SYNC_RESET") },thread = EventThread.MAIN_THREAD)
    public void syncReset(String s) {
        btnReset.setEnabled((Boolean) SharedPreferencesUtil.get("beauty_body_enable",false));
        ivReset.setEnabled((Boolean) SharedPreferencesUtil.get("beauty_body_enable",false));
        tvReset.setEnabled((Boolean) SharedPreferencesUtil.get("beauty_body_enable",false));
        if (s.equals("true")) {
            adapter.notifyDataSetChanged();
        }
    }

}
