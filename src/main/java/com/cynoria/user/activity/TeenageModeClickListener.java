/*
 * Handles clicks on the teenage-mode screen. Mode 0 moves the screen to choose state 2. Any other
 * mode turns on input mode with choose state 3 and loads the saved mode password. Each branch ends
 * with updateView.
 */
package com.cynoria.user.activity;

import android.view.View;

import app.common2.AppHelper;
import prefs.SpUtils;

public final class TeenageModeClickListener implements View.OnClickListener {
    public final int mode;
    public final TeenageModeActivity activity;

    public TeenageModeClickListener(TeenageModeActivity teenageModeActivity, int mode) {
        this.mode = mode;
        this.activity = teenageModeActivity;
    }

    @Override
    public final void onClick(View view) {
        TeenageModeActivity teenageModeActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = TeenageModeActivity.DEFAULT_STATE;
                teenageModeActivity.getClass();
                AppHelper.logInfo("tvOpenTeenageMode");
                // updateView runs after chooseState changes, so the redraw uses the new state.
                teenageModeActivity.chooseState = 2;
                teenageModeActivity.updateView();
                return;
            default:
                teenageModeActivity.inputMode = true;
                teenageModeActivity.chooseState = 3;
                // An empty string is used when no youthModeSwitchPwd was saved; the password is
                // set before updateView so the redraw can use it.
                teenageModeActivity.password = (String) SpUtils.get(teenageModeActivity, "youthModeSwitchPwd", "");
                teenageModeActivity.updateView();
                return;
        }
    }
}
