/*
 * Single click listener for the user-management controls of a LiveUserSettingDialog; the type
 * given to the constructor selects the action. Type 0 toggles the manager role, 1 and 2 mute, 3
 * and 4 kick, 5 blacklists, and 6 opens a bottom menu of four options. Any other type closes the
 * dialog. Network actions use the dialog's apiService and report through ManageActionCallback.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynoria.common.R$id;
import com.cynoria.common.R$layout;
import com.cynoria.common.R$style;
import com.cynoria.live.R$string;

import app.live.api.LiveApi;
import app.media.DismissClickListener;
import app.media.MultiClickListener;
import util.DensityUtil;

import java.util.HashMap;

public final class ManageUserClickListener implements View.OnClickListener {

    public final int type;

    public final LiveUserSettingDialog manageFragment;

    public ManageUserClickListener(LiveUserSettingDialog manageFragment, int type) {
        this.type = type;
        this.manageFragment = manageFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                LiveUserSettingDialog manageFragment = this.manageFragment;
                HashMap params = new HashMap();
                params.put("userId", manageFragment.userIdText);
                params.put("operateSource", 1);
                // The user's current manager state decides the call: a manager has the role
                // removed, anyone else is added as a manager. Both calls share callback type 2.
                boolean isManager = manageFragment.audienceState.isManager();
                LiveApi apiService = manageFragment.apiService;
                (isManager ? apiService.cancelManagerRole(params) : apiService.addManager(params))
                        .enqueue(new ManageActionCallback(manageFragment, manageFragment.activity, 2));
                break;
            case 1:
                // The number passed to muteUser and kickUser is the same as this listener's type
                // for that action.
                this.manageFragment.muteUser(1);
                break;
            case 2:
                this.manageFragment.muteUser(2);
                break;
            case 3:
                this.manageFragment.kickUser(1);
                break;
            case 4:
                this.manageFragment.kickUser(2);
                break;
            case 5:
                LiveUserSettingDialog blacklistFragment = this.manageFragment;
                HashMap blacklistParams = new HashMap();
                blacklistParams.put("id", blacklistFragment.userIdText);
                blacklistParams.put("roomNo", blacklistFragment.roomNo);
                // The blacklist request sends the user id and room number, with callback type 5.
                blacklistFragment.apiService.addToBlacklist(blacklistParams).enqueue(new ManageActionCallback(blacklistFragment, blacklistFragment.activity, 5));
                break;
            case 6:
                // Four string resource ids; each one is both the row's text and its tag, so
                // whoever handles the click can tell the row from the view's tag.
                Integer[] menuStrings = {
                        Integer.valueOf(R$string.manage_user_list_menu1),
                        Integer.valueOf(R$string.manage_user_list_menu2),
                        Integer.valueOf(R$string.manage_user_list_menu3),
                        Integer.valueOf(R$string.manage_user_list_menu4)};
                LiveUserSettingDialog menuFragment = this.manageFragment;
                Context context = menuFragment.getContext();

                ManageUserMenu clickListener = new ManageUserMenu(menuFragment);
                Dialog dialog = new Dialog(context, R$style.dialog);
                dialog.setContentView(R$layout.dialog_string_array);

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                Window window = dialog.getWindow();
                // The window is changed after setContentView and before show, so the animation and
                // bottom layout apply when the sheet first appears.
                window.setWindowAnimations(R$style.bottomToTopAnim);

                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // A full-width sheet pinned to the bottom of the screen.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);

                LinearLayout container = (LinearLayout) dialog.findViewById(R$id.container);
                MultiClickListener listener = new MultiClickListener(clickListener, dialog);
                int i = 0;

                // Rows are added in array order, and every row shares one MultiClickListener that
                // holds the menu and the dialog.
                while (i < menuStrings.length) {
                    TextView itemView = new TextView(context);
                    // Each row is 50dp tall.
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50.0F));
                    itemView.setLayoutParams(itemParams);
                    itemView.setTextColor(-13487566);
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                    itemView.setGravity(Gravity.CENTER);
                    itemView.setText(menuStrings[i].intValue());
                    itemView.setTag(menuStrings[i]);
                    itemView.setOnClickListener(listener);
                    container.addView(itemView);

                    // A 1dp divider follows every row except the last, so four rows get three
                    // dividers.
                    if (i != menuStrings.length - 1) {
                        View divider = new View(context);
                        LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 1.0F));
                        divider.setLayoutParams(dividerParam);
                        divider.setBackgroundColor(-657931);
                        container.addView(divider);
                    }

                    ++i;
                }

                // The cancel button gets its own listener, which holds the dialog.
                dialog.findViewById(R$id.btn_cancel).setOnClickListener(new DismissClickListener(dialog, 1));
                dialog.show();
                break;
            default:
                this.manageFragment.dismiss();
        }
    }
}
