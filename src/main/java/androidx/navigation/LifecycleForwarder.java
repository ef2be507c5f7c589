package androidx.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/** Forwards lifecycle events to a navigation controller or a saved state registry, chosen by kind. */
public final class LifecycleForwarder implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(
            LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Kind 0 sends events to the navigation controller, and any other kind sends them to the
        // saved state registry. The target must be of the matching type, or the cast throws on the
        // first event.
        switch (this.kind) {
            case 0:
                // NavController's private lifecycleObserver
                try {
                    java.lang.reflect.Field observer = NavController.class.getDeclaredField("lifecycleObserver");
                    observer.setAccessible(true);
                    ((LifecycleEventObserver) observer.get(this.target)).onStateChanged(lifecycleOwner, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            default:
                // SavedStateRegistry's attach observer: saving is allowed from ON_START to ON_STOP
                // (its internal isAllowingSavingState).
                if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
                    ((SavedStateRegistry) this.target).setAllowingSavingState$savedstate_release(event == Lifecycle.Event.ON_START);
                }
                return;
        }
    }
}
