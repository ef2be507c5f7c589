/*
 * Opens one of two real-name screens from the account security page, reached through the activity
 * stored as the target of the given ActionDispatcher. Action 0 shows the passed-status screen with
 * a plain startActivity. Any other action starts the authentication screen through the activity's
 * launcher, so that screen's result returns to the launcher's callback.
 */
package user.secure.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.download.ActionDispatcher;

import com.cynoria.user.activity.secure.AccountSecureActivity;
import com.cynoria.user.activity.secure.RealNameAuthActivity;
import com.cynoria.user.activity.secure.RealNameAuthPassedActivity;

public final class RealNameNavigationListener
        implements View.OnClickListener {
    public final int action;
    public final ActionDispatcher host;

    public RealNameNavigationListener(ActionDispatcher actionDispatcher, int action) {
        this.action = action;
        this.host = actionDispatcher;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ActionDispatcher actionDispatcher = this.host;
                // The target is cast to AccountSecureActivity in both branches, so a dispatcher
                // pointing at any other type throws ClassCastException on tap.
                Context target = (AccountSecureActivity) actionDispatcher.target;
                target.startActivity(new Intent(target, RealNameAuthPassedActivity.class));
                return;
            }
            default: {
                ActionDispatcher actionDispatcher = this.host;
                AccountSecureActivity target = (AccountSecureActivity) actionDispatcher.target;
                // Using activityLauncher rather than startActivity lets the page receive this
                // screen's result.
                target.activityLauncher.launch(new Intent(target, RealNameAuthActivity.class));
                return;
            }
        }
    }
}
