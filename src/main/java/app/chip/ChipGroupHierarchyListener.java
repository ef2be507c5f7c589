/*
 * Keeps a ChipGroup's internal checkable group in step with its Chip children and passes every
 * hierarchy event on to an optional delegate. When a Chip is added directly to the watched group,
 * it gets an id if it has none and is registered with the group's private checkableGroup, which is
 * reached by reflection. On removal the Chip is unregistered. Events for other parents or for
 * non-Chip children go only to the delegate.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.CheckableGroup;

import app.map.DeviceVerifier;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * Optional second listener; it receives every add and remove event after the chip bookkeeping
     * is done, or none if null.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            // -1 is View.NO_ID, so a chip added without an id gets a generated one before it is
            // registered.
            if (child.getId() == -1) {
                child.setId(ViewCompat.generateViewId());
            }
            Chip chip = (Chip) child;
            // ChipGroup's private checkableGroup registers the chip and listens to it.
            checkableGroup(chipGroup).addCheckable(chip);
        }
        // Forwarding runs for every child and parent, chip or not, and only after registration.
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        // Only a Chip whose parent is the watched group is unregistered, which mirrors the add
        // path.
        if (parent == chipGroup && (child instanceof Chip)) {
            Chip checkable = (Chip) child;
            checkableGroup(chipGroup).removeCheckable(checkable);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }

    /** ChipGroup's private checkableGroup (Material). */
    private static CheckableGroup<Chip> checkableGroup(ChipGroup chipGroup) {
        try {
            // The field is looked up on each call rather than cached, so every add and remove pays
            // the reflection cost.
            java.lang.reflect.Field field = ChipGroup.class.getDeclaredField("checkableGroup");
            // Needed because the field is private; without it, get throws IllegalAccessException.
            field.setAccessible(true);
            return (CheckableGroup<Chip>) field.get(chipGroup);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing field, surfaces as an
            // IllegalStateException from the add or remove callback.
            throw new IllegalStateException(e);
        }
    }
}
