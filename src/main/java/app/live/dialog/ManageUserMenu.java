/*
 * Holds the LiveUserSettingDialog that menu choices act on.
 */
package app.live.dialog;

public final class ManageUserMenu {

    public final LiveUserSettingDialog fragment;

    public ManageUserMenu(LiveUserSettingDialog liveUserSettingDialog) {
        this.fragment = liveUserSettingDialog;
    }
}
