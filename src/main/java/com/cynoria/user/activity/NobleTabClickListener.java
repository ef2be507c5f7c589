/*
 * Handles taps on the noble screen's tab row and related controls, with tabIndex fixed at
 * construction. Indexes 0 to 5 call resetTabStyles, then give one binding view the noble_tab_bg
 * background and #A67113 text. Index 6 shows the NobleChooseDialog, unless a fragment with its tag
 * is already present. Any other index closes the activity.
 */
package com.cynoria.user.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.common2.AppHelper;
import app.ui.dialogs.NobleChooseDialog;

import com.cynoria.user.R;

public final class NobleTabClickListener implements View.OnClickListener {

    public final int tabIndex;
    public final NobleActivity activity;

    public NobleTabClickListener(NobleActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        NobleActivity activity = this.activity;
        switch (tabIndex) {
            case 0:
                // resetTabStyles runs before the highlight, so the highlight is the last style set
                // on the chosen view.
                activity.resetTabStyles();
                ((TextView) activity.binding.primaryField).setBackgroundResource(R.mipmap.noble_tab_bg);
                ((TextView) activity.binding.primaryField).setTextColor(Color.parseColor("#A67113"));
                break;
            case 1:
                activity.resetTabStyles();
                ((TextView) activity.binding.secondaryField).setBackgroundResource(R.mipmap.noble_tab_bg);
                ((TextView) activity.binding.secondaryField).setTextColor(Color.parseColor("#A67113"));
                break;
            case 2:
                activity.resetTabStyles();
                ((TextView) activity.binding.firstInput).setBackgroundResource(R.mipmap.noble_tab_bg);
                ((TextView) activity.binding.firstInput).setTextColor(Color.parseColor("#A67113"));
                break;
            case 3:
                activity.resetTabStyles();
                // secondInput is used without a cast, unlike the other tab views.
                activity.binding.secondInput.setBackgroundResource(R.mipmap.noble_tab_bg);
                activity.binding.secondInput.setTextColor(Color.parseColor("#A67113"));
                break;
            case 4:
                activity.resetTabStyles();
                ((TextView) activity.binding.startAction).setBackgroundResource(R.mipmap.noble_tab_bg);
                ((TextView) activity.binding.startAction).setTextColor(Color.parseColor("#A67113"));
                break;
            case 5:
                activity.resetTabStyles();
                ((TextView) activity.binding.endAction).setBackgroundResource(R.mipmap.noble_tab_bg);
                ((TextView) activity.binding.endAction).setTextColor(Color.parseColor("#A67113"));
                break;
            case 6:
                // 显示选择爵位对话框
                NobleChooseDialog dialog = new NobleChooseDialog();
                dialog.activity = activity;
                // The lookup and the show use the same tag. While that dialog fragment is present,
                // further index-6 clicks only log.
                if (activity.getSupportFragmentManager().findFragmentByTag("ChooseNobleDialogFragment") == null) {
                    dialog.show(activity.getSupportFragmentManager(), "ChooseNobleDialogFragment");
                    AppHelper.logInfo("ChooseNobleDialogFragment 显示调用");
                } else {
                    AppHelper.logInfo("ChooseNobleDialogFragment 已经显示");
                }
                break;
            default:
                // Any tabIndex above 6, or any negative one, finishes the activity.
                activity.finish();
                break;
        }
    }
}
