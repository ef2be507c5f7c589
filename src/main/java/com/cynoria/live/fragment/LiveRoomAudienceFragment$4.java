package com.cynoria.live.fragment;

import android.widget.TextView;

import app.location3.UserCallback;
import com.cynoria.common.entity.User;

/**
 * Loads a remote anchor's profile and writes the nickname into the given TextView. The write is
 * posted to the UI thread.
 */
class LiveRoomAudienceFragment$4 implements UserCallback {
    final LiveRoomAudienceFragment fragment;
    final TextView tvRemote1AnchorNickName;

    public LiveRoomAudienceFragment$4(final LiveRoomAudienceFragment fragment, final TextView tvRemote1AnchorNickName) {
        this.fragment = fragment;
        this.tvRemote1AnchorNickName = tvRemote1AnchorNickName;
    }

    public static void updateNickname(LiveRoomAudienceFragment$4 callback, TextView view, User user) {
        callback.showNickname(view, user);
    }

    private void showNickname(TextView view, User user) {
        // By the time the posted runnable runs, the fragment may be detached or the view null.
        // Either way, nothing is set.
        if (fragment.isAdded() && view != null) {
            view.setText(user.getNickName());
        }
    }
    
    @Override
    public void onSuccess(final User data) {
        LiveRoomAudienceFragment.runOnUiThread(fragment, new NicknameRunnable(this, tvRemote1AnchorNickName, data));
    }
    
    @Override
    public void onError(final String msg) {
        LiveRoomAudienceFragment.showToast(fragment, msg);
    }
}
