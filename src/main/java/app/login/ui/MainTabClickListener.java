/*
 * Handles taps on the main screen's bottom navigation. Each tab mode runs the same steps on the
 * shared MainActivity state, in a fixed order: reset the tab colors, mark this tab's icon
 * selected, record its menu id in currentTabId, then call switchTab with that id. A tap on the tab
 * already recorded in currentTabId returns without doing anything, so repeated taps never call
 * switchTab again.
 */
package app.login.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cynoria.live.activity.LivePrepareActivity;
import com.cynoria.main.R;
import com.cynoria.main.activity.MainActivity;

import app.ui.binding.DialogBindRelationshipBinding;

/**
 * 主界面底部 Tab 点击监听。
 * mode 0: 首页, 1: 动态, 2: 通知, 3: 我的, 其他: 进入开播准备页
 */
public final class MainTabClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public MainTabClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity self = this.activity;
        switch (this.mode) {
            case 3: {
                // currentTabId is written before switchTab, so a second tap on the same tab takes
                // this early return.
                if (self.currentTabId != R.id.navigation_mine) {
                    self.resetTabColors();
                    DialogBindRelationshipBinding binding = self.binding;
                    // The first binding field is cast to ImageView, so the view bound there must
                    // be an ImageView or the tap throws ClassCastException. The second field is
                    // passed as is, together with this tab's selected mipmap; each tab uses its
                    // own pair of fields.
                    self.setTabSelected((ImageView) binding.inviteCodeInput, binding.nameText, R.mipmap.main_tab_mine_selected);
                    int tabId = R.id.navigation_mine;
                    self.currentTabId = tabId;
                    self.switchTab(tabId);
                    return;
                }
                return;
            }
            case 2: {
                if (self.currentTabId != R.id.navigation_notifications) {
                    self.resetTabColors();
                    DialogBindRelationshipBinding binding = self.binding;
                    self.setTabSelected((ImageView) binding.inviteCodeLayout, binding.previousText, R.mipmap.main_tab_notifications_selected);
                    int tabId = R.id.navigation_notifications;
                    self.currentTabId = tabId;
                    self.switchTab(tabId);
                    return;
                }
                return;
            }
            case 1: {
                if (self.currentTabId != R.id.navigation_moments) {
                    self.resetTabColors();
                    DialogBindRelationshipBinding binding = self.binding;
                    self.setTabSelected((ImageView) binding.bindButtonLayout, binding.nextText, R.mipmap.main_tab_moments_selected);
                    int tabId = R.id.navigation_moments;
                    self.currentTabId = tabId;
                    self.switchTab(tabId);
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                self.getClass();
                // This is not a tab: this mode leaves currentTabId and the tab colors untouched
                // and only launches the preparation activity on top of the main screen.
                self.startActivity(new Intent(self, LivePrepareActivity.class));
                return;
            }
            case 0: {
                if (self.currentTabId != R.id.navigation_home) {
                    self.resetTabColors();
                    DialogBindRelationshipBinding binding = self.binding;
                    self.setTabSelected((ImageView) binding.closeButton, binding.idText, R.mipmap.main_tab_home_selected);
                    int tabId = R.id.navigation_home;
                    self.currentTabId = tabId;
                    self.switchTab(tabId);
                    return;
                }
                return;
            }
        }
    }
}
