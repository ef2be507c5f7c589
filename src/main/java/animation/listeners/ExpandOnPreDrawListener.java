/*
 * Runs one deferred expanded-state update for a Material ExpandableBehavior just before a view's
 * next draw. The constructor captures the behavior, the dependent view, the widget used as the
 * dependency and the state expected at that time. On the first pre-draw the listener unregisters
 * itself and reads the behavior's current state by reflection. Only if that state still matches
 * does it call the behavior's state-change hook with the widget's current expanded flag and
 * animation off.
 */
package animation.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expandedState;
    public final ExpandableWidget fab;
    public final View view;

    public ExpandOnPreDrawListener(ExpandableBehavior expandableBehavior, View view, int expandedState, ExpandableWidget fabHost) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expandedState = expandedState;
        this.fab = fabHost;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.view;
        // Removing the listener first makes the callback fire at most once, even when the
        // reflection below throws.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // Nothing happens unless the behavior's a still equals the state captured at construction.
        // a and e are ExpandableBehavior's private currentState and protected
        // onExpandedStateChange (Material).
        try {
            java.lang.reflect.Field a = ExpandableBehavior.class.getDeclaredField("currentState");
            java.lang.reflect.Method e = ExpandableBehavior.class.getDeclaredMethod(
                    "onExpandedStateChange", View.class, View.class, boolean.class, boolean.class);
            // Both members are private or protected in ExpandableBehavior, so they must be made
            // accessible before get or invoke.
            java.lang.reflect.AccessibleObject.setAccessible(new java.lang.reflect.AccessibleObject[] {a, e}, true);
            if (a.getInt(expandableBehavior) == this.expandedState) {
                ExpandableWidget fabHost = this.fab;
                // The widget is cast to FloatingActionButton to read isExpanded, so fab must be
                // one. The last argument, false, asks for the change without animation.
                e.invoke(expandableBehavior, (View) fabHost, view, ((FloatingActionButton) fabHost).isExpanded(), false);
            }
        } catch (ReflectiveOperationException ex) {
            // Reflection failures surface as an unchecked IllegalStateException instead of being
            // skipped.
            throw new IllegalStateException(ex);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
