/*
 * Dispatches clicks for many unrelated widgets through one listener class, picking the action from
 * the kind given at construction and casting target to the type that kind expects. Branches cover
 * the live-room user management menu, two tab indicators, the Material calendar and navigation
 * items, dialog dismiss and cancel, back navigation, report type selection, resetting the offline
 * map search, and opening the comment reply dialog. No state is shared between branches, and a
 * target of the wrong type for its kind fails with ClassCastException on click.
 */
package app.media;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.cynoria.common.R;
import com.cynoria.common.ReportActivity;
import com.cynoria.moments.activity.MomentsDetailActivity;
import com.caldemex.sdk.minipay.base.MNBaseActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;

import app.comment.CommentReplyDialogFragment;
import app.common2.AppHelper;
import app.bottomsheet.CancelOnTouchDialog;
import app.download.ActionDispatcher;
import app.indicator.OnTabSelectListener;
import app.indicator.ScrollIndicatorHolder;
import app.live.dialog.InviteMoreUsersDialog;
import app.live.dialog.LiveMemberManageDialog;
import app.live.dialog.LiveUserSettingDialog;
import app.live.dialog.ManageUserMenu;
import app.map.OfflineMapController;
import app.map.OfflineMapDialog;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Object the chosen action works on; the type it must have depends on kind.
     */
    public final Object target;
    public final int kind;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TextView textView = (TextView) view;
                ManageUserMenu manageUserMenu = (ManageUserMenu) this.target;
                textView.getText().toString();
                // The tag carries the string resource id of the menu label. Mapping:
                // manage_user_list_menu2 gives mode 2, menu3 keeps the initial 3, menu4 gives 4
                // and any other tag gives 1; the mode is passed to the new LiveMemberManageDialog.
                int tag = (Integer) view.getTag();
                LiveUserSettingDialog liveUserSettingDialog = manageUserMenu.fragment;
                liveUserSettingDialog.getClass();
                int i = 3;
                if (tag == com.cynoria.live.R.string.manage_user_list_menu2) {
                    i = 2;
                } else if (tag != com.cynoria.live.R.string.manage_user_list_menu3) {
                    i = tag == com.cynoria.live.R.string.manage_user_list_menu4 ? 4 : 1;
                }
                FragmentActivity fragmentActivity = liveUserSettingDialog.activity;
                // An older instance under the same fragment tag is removed with commitNow, so the
                // removal has finished before the lookup below. With an asynchronous commit that
                // lookup could still find the old instance, and the new dialog would not be shown.
                if (fragmentActivity.getSupportFragmentManager().findFragmentByTag("LiveMemberManageDialogFragment") != null) {
                    Fragment existing = fragmentActivity.getSupportFragmentManager().findFragmentByTag("LiveMemberManageDialogFragment");
                    if (existing != null) {
                        fragmentActivity.getSupportFragmentManager().beginTransaction().remove(existing).commitNow();
                    }
                }
                // The new dialog gets a fresh ManageUserMenu that wraps the same settings dialog.
                LiveMemberManageDialog liveMemberManageDialog = new LiveMemberManageDialog(fragmentActivity, i, new ManageUserMenu(liveUserSettingDialog));
                AppHelper.logInfo("LiveMemberManageDialogFragment 显示");
                FragmentActivity dialogActivity = liveMemberManageDialog.activity;
                if (dialogActivity.getSupportFragmentManager().findFragmentByTag("LiveMemberManageDialogFragment") == null) {
                    liveMemberManageDialog.show(dialogActivity.getSupportFragmentManager(), "LiveMemberManageDialogFragment");
                    AppHelper.logInfo("LiveMemberManageDialogFragment 显示调用");
                    return;
                } else {
                    AppHelper.logInfo("LiveMemberManageDialogFragment 已经显示");
                    return;
                }
            }
            case 1: {
                FixedIndicatorView fixedIndicatorView = (FixedIndicatorView) this.target;
                // Tab clicks are acted on only while f is true. The view's tag holds the tab
                // index, and its first child is passed to the listener together with g.
                if (fixedIndicatorView.f) {
                    int tabIndex = ((Integer) view.getTag()).intValue();
                    ViewGroup viewGroup = (ViewGroup) view;
                    viewGroup.getChildAt(0);
                    fixedIndicatorView.getClass();
                    fixedIndicatorView.setCurrentItem(tabIndex);
                    OnTabSelectListener onTabSelectListener = fixedIndicatorView.b;
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabSelect(tabIndex, viewGroup.getChildAt(0), fixedIndicatorView.g);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                ScrollIndicatorHolder scrollIndicatorHolder = (ScrollIndicatorHolder) this.target;
                // Clicks are ignored unless the indicator's items are clickable. The tab index
                // comes from the view tag and is passed to setCurrentItem with true.
                if (scrollIndicatorHolder.indicator.itemClickable) {
                    int tabIndex = ((Integer) view.getTag()).intValue();
                    scrollIndicatorHolder.indicator.getClass();
                    scrollIndicatorHolder.indicator.setCurrentItem(tabIndex, true);
                    return;
                }
                return;
            }
            case 3: {
                // Toggles between YEAR and DAY. Any other mode is left unchanged.
                // MaterialCalendar's month toggle runs its own toggleVisibleSelector().
                ((MaterialCalendar) this.target).requireView()
                        .findViewById(com.google.android.material.R.id.month_navigation_fragment_toggle).performClick();
                return;
            }
            case 4:
            case 5: {
                // NavigationMenuPresenter's (4) and NavigationBarMenuView's (5) item click
                // handler: their non-public onClickListener field (Material).
                try {
                    // The field is read on every click, and getDeclaredField searches only the
                    // named class, so the target must be an instance of that class or a subclass.
                    // A lookup or access failure surfaces as IllegalStateException.
                    java.lang.reflect.Field itemClick = (kind == 4 ? com.google.android.material.internal.NavigationMenuPresenter.class : NavigationBarMenuView.class).getDeclaredField("onClickListener");
                    itemClick.setAccessible(true);
                    ((View.OnClickListener) itemClick.get(this.target)).onClick(view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            case 6:
                ((InviteMoreUsersDialog) this.target).dismiss();
                return;
            case 7: {
                CancelOnTouchDialog cancelOnTouchDialog = (CancelOnTouchDialog) this.target;
                // Acts only while touch cancelling is enabled and the dialog is showing.
                // windowCloseOnTouchOutside is read from the theme once, defaults to true when
                // absent, and is cached behind attributeLoaded. cancel() is used rather than
                // dismiss(), so the dialog's cancel handling runs.
                if (cancelOnTouchDialog.touchCancelEnabled && cancelOnTouchDialog.isShowing()) {
                    if (!cancelOnTouchDialog.attributeLoaded) {
                        TypedArray attributes = cancelOnTouchDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        cancelOnTouchDialog.windowCloseOnTouchOutside = attributes.getBoolean(0, true);
                        attributes.recycle();
                        cancelOnTouchDialog.attributeLoaded = true;
                    }
                    if (cancelOnTouchDialog.windowCloseOnTouchOutside) {
                        cancelOnTouchDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            }
            case 8:
                ((MNBaseActivity) this.target).onBackPressed();
                return;
            case 9: {
                TextView typeView = (TextView) view;
                ReportActivity reportActivity = (ReportActivity) this.target;
                // Keeps a single highlighted report type: the previous selection gets its default
                // background and black text back before the clicked view is highlighted and
                // stored. Clicking the selected view again resets it and highlights it again, so
                // it stays selected.
                View previousType = reportActivity.selectedType;
                if (previousType != null) {
                    previousType.setBackgroundResource(R.drawable.report_type_bg_default);
                    reportActivity.selectedType.setTextColor(ContextCompat.getColor(reportActivity, R.color.black));
                }
                typeView.setBackgroundResource(R.drawable.report_type_bg_selected);
                typeView.setTextColor(Color.parseColor("#FF2E65"));
                reportActivity.selectedType = typeView;
                return;
            }
            case 10:
                ((OfflineMapDialog) this.target).dismiss();
                return;
            case 11: {
                OfflineMapController offlineMapController = (OfflineMapController) this.target;
                try {
                    // Puts the search bar back in its idle layout: empty text, hidden clear
                    // button, inactive search, a 95 dp left margin and 105 dp of left input
                    // padding. Any exception is printed and swallowed.
                    offlineMapController.searchInput.setText("");
                    offlineMapController.clearButton.setVisibility(View.GONE);
                    offlineMapController.setSearchActive(false);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) offlineMapController.searchLayout.getLayoutParams();
                    layoutParams.leftMargin = offlineMapController.dpToPx(95.0f);
                    offlineMapController.searchLayout.setLayoutParams(layoutParams);
                    offlineMapController.searchInput.setPadding(offlineMapController.dpToPx(105.0f), 0, 0, 0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                MomentsDetailActivity momentsDetailActivity = (MomentsDetailActivity) this.target;
                // Opens a reply dialog for the whole moment, with the three reply-target arguments
                // null. Its submit callback is an ActionDispatcher of kind 24 that holds this
                // listener.
                CommentReplyDialogFragment replyDialog = CommentReplyDialogFragment.newInstance(momentsDetailActivity.momentId, null, null, null);
                replyDialog.submitListener = new ActionDispatcher(24, this);
                replyDialog.show(momentsDetailActivity.getSupportFragmentManager(), "CommentReplyDialogFragment");
                return;
            }
        }
    }

    /**
     * Builds the kind 0 user management handler.
     */
    public MultiClickListener(ManageUserMenu menu, Dialog dialog) {
        this.kind = 0;
        this.target = menu;
    }
}
