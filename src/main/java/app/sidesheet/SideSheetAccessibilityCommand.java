/*
 * Accessibility action that moves a side sheet to the one state fixed at construction.
 */
package app.sidesheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAccessibilityCommand implements AccessibilityViewCommand {

    public final SideSheetBehavior behavior;

    public final int state;

    public SideSheetAccessibilityCommand(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;

        this.state = state;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        behavior.setState(state);

        // Reports the action as handled whether or not the state changed.
        return true;
    }
}
