/*
 * Inflates the voice chat room anchor layout and keeps its binding. Both lifecycle hooks are
 * empty, so the screen shows only the static layout with no data or listeners.
 */
package com.cynoria.live.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.cynoria.common.BaseActivity;
import com.cynoria.live.databinding.ActivityVoiceChatRoomAnchorBinding;

public class VoiceChatRoomAnchorActivity extends BaseActivity {

    private ActivityVoiceChatRoomAnchorBinding mBinding;

    @Override
    public ViewBinding getViewBinding() {
        return mBinding = ActivityVoiceChatRoomAnchorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

    }
}
