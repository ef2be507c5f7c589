package com.calnorel.fb_effect.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hwangjr.rxbus.RxBus;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.model.BeautyBody;
import com.calnorel.fb_effect.utils.FBUICacheUtils;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

/**
 * Asks before resetting a panel's values; the tag it is shown with names the panel ("beauty_body":
 * every body item back to 0). A reset clears the panel's reset flag and posts ACTION_SYNC_RESET
 * "true" so the panel redraws, then ACTION_SYNC_PROGRESS for the strength bar.
 */
public class FBResetDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_fb_reset, container, false);
        root.findViewById(R.id.tv_reset_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_reset_confirm).setOnClickListener(v -> {
            reset(getTag());
            dismiss();
        });
        return root;
    }

    private static void reset(String panel) {
        if ("beauty_body".equals(panel)) {
            for (BeautyBody body : BeautyBody.values()) {
                FBEffect.shareInstance().setBodyBeauty(body.ordinal(), 0);
                FBUICacheUtils.setBeautyBodyValue(body, 0);
            }
            SharedPreferencesUtil.put("beauty_body_enable", false);
        }
        RxBus.get().post("ACTION_SYNC_RESET", "true");
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
    }
}
