/*
 * Drives a sheet's settle animation one frame at a time and reaches Material's non-public sheet
 * members through reflection. A scheduler is bound to a SideSheetBehavior (kind 0) or a
 * BottomSheetBehavior (kind 1). scheduleSettle stores the target state and posts settleRunnable on
 * the sheet view's next animation frame unless a post is already pending. The runnable reposts
 * itself while the drag helper still moves the view, then moves the behavior to targetState if it
 * is still settling. The static material helper is also used by the other side-sheet classes in
 * this package.
 */
package app.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetSettleScheduler {

    /**
     * One runnable per scheduler, built in the constructor. It posts itself again, so the same
     * object runs on every settle frame.
     */
    public final Runnable settleRunnable;

    /**
     * Typed as the common Behavior base so that both constructors share it. Each runnable casts it
     * back to its own sheet class, which matches kind.
     */
    public final CoordinatorLayout.Behavior owner;

    /**
     * 0 for side sheets and 1 for bottom sheets; scheduleSettle treats every value other than 0 as
     * a bottom sheet.
     */
    public final int kind;

    /**
     * Only the latest value passed to scheduleSettle is kept, and the runnable reads it when
     * settling ends.
     */
    public int targetState;

    /**
     * Set when scheduleSettle posts and cleared as the runnable starts, so several calls within
     * one frame post only once.
     */
    public boolean postPending;

    public SheetSettleScheduler(SideSheetBehavior sideSheetBehavior) {
        kind = 0;

        owner = sideSheetBehavior;
        settleRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared first, so a scheduleSettle call made during or after this frame can post
                // again.
                SheetSettleScheduler.this.postPending = false;
                Reference layoutRef = (Reference) material(owner, SideSheetBehavior.class, "viewRef");
                // A missing reference and a collected view both lead to the else branch, which
                // marks the sheet hidden.
                View layout = layoutRef == null ? null : (View) layoutRef.get();
                if (layout != null) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) owner;

                    if (material(sideSheetBehavior, SideSheetBehavior.class, "getViewDragHelper()") != null) {
                        ViewDragHelper dragHelper = (ViewDragHelper) material(sideSheetBehavior, SideSheetBehavior.class, "getViewDragHelper()");

                        // continueSettling(true) returns true while the view has not yet reached
                        // its settle target. The runnable then posts itself for the next frame and
                        // stops here.
                        if (dragHelper.continueSettling(true)) {

                            ViewCompat.postOnAnimation(layout, settleRunnable);

                            return;
                        }
                    }

                    // A drag that began while this frame was pending has ended the settling;
                    // its state stays.
                    if ((Integer) material(sideSheetBehavior, SideSheetBehavior.class, "state") != SideSheetBehavior.STATE_SETTLING) {
                        return;
                    }
                    // A hidden target goes through c(); every other state goes through
                    // f(targetState). f is setStateInternal; c has no counterpart in Material
                    // 1.11, whose settling ends in setStateInternal for a hidden target too.
                    if (targetState == SideSheetBehavior.STATE_HIDDEN) {
                        material(sideSheetBehavior, SideSheetBehavior.class, "setStateInternal(int)", SideSheetBehavior.STATE_HIDDEN);
                    } else {
                        material(sideSheetBehavior, SideSheetBehavior.class, "setStateInternal(int)", targetState);
                    }

                } else {
                    // With no view left, targetState and the state field are written straight to
                    // STATE_HIDDEN without going through setStateInternal.
                    targetState = SideSheetBehavior.STATE_HIDDEN;
                    material(owner, SideSheetBehavior.class, "state", SideSheetBehavior.STATE_HIDDEN);
                }
            }
        };
    }

    /**
     * Follows the same flow as the side-sheet constructor, but reads BottomSheetBehavior's members
     * and checks the drag helper in one condition.
     */
    public SheetSettleScheduler(BottomSheetBehavior bottomSheetBehavior) {
        kind = 1;

        owner = bottomSheetBehavior;
        settleRunnable = new Runnable() {
            @Override
            public void run() {
                SheetSettleScheduler.this.postPending = false;

                Reference viewRef = (Reference) material(owner, BottomSheetBehavior.class, "viewRef");
                View view = viewRef == null ? null : (View) viewRef.get();

                if (view != null) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) owner;

                    if (material(bottomSheetBehavior, BottomSheetBehavior.class, "getViewDragHelper()") != null
                            && ((ViewDragHelper) material(bottomSheetBehavior, BottomSheetBehavior.class, "getViewDragHelper()")).continueSettling(true)) {

                        ViewCompat.postOnAnimation(view, settleRunnable);
                        return;
                    }

                    if ((Integer) material(bottomSheetBehavior, BottomSheetBehavior.class, "state") != BottomSheetBehavior.STATE_SETTLING) {
                        return;
                    }
                    if (targetState == BottomSheetBehavior.STATE_HIDDEN) {
                        material(bottomSheetBehavior, BottomSheetBehavior.class, "setStateInternal(int)", BottomSheetBehavior.STATE_HIDDEN);
                    } else {
                        material(bottomSheetBehavior, BottomSheetBehavior.class, "setStateInternal(int)", targetState);
                    }

                }  else {
                    targetState = BottomSheetBehavior.STATE_HIDDEN;
                    material(owner, BottomSheetBehavior.class, "state", BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        };
    }

    /**
     * Example: scheduleSettle(STATE_EXPANDED) followed by scheduleSettle(STATE_HIDDEN) before the
     * next frame posts one runnable, which settles to STATE_HIDDEN. If the sheet view is absent,
     * the call returns without storing targetState.
     */
    public void scheduleSettle(int targetState) {
        Reference view;

        switch (kind) {

            case 0:
                view = (Reference) material(owner, SideSheetBehavior.class, "viewRef");
                if (view == null || view.get() == null) {
                    return;
                }
                this.targetState = targetState;

                if (!postPending) {
                    ViewCompat.postOnAnimation(
                            (View) view.get(), settleRunnable);
                    postPending = true;
                }
                return;
            default:
                view = (Reference) material(owner, BottomSheetBehavior.class, "viewRef");
                if(view == null || view.get() == null) return;
                this.targetState = targetState;

                if(!postPending) {

                    ViewCompat.postOnAnimation((View) view.get(), settleRunnable);
                    postPending = true;
                }
                return;
        }

    }

    /**
     * Material keeps these members non-public; this reaches them by their names there on the
     * declaring class (the sheets' viewRef, viewDragHelper, state, getViewDragHelper(),
     * setStateInternal(int); also the FAB show listener's fields, and the side sheet's drag
     * callback members such as startSettling(android.view.View,int,boolean)). A field is read, or
     * set when a value is given; a method is called with the values.
     */
    public static Object material(Object behavior, Class<?> type, String member, Object... values) {
        try {
            // A member ending in ')' is a method, so "setStateInternal(int)" becomes the name
            // setStateInternal with types [int] and is invoked on behavior with values. Any other
            // string is a field name. Both lookups search only type itself, so type must be the
            // declaring class; inherited members are not found.
            if (member.endsWith(")")) {
                String name = member.substring(0, member.indexOf('('));
                java.lang.reflect.Method method = type.getDeclaredMethod(name, parameterTypes(member));
                method.setAccessible(true);
                // Boxed values are unboxed for primitive parameters. An exception thrown inside
                // the method arrives as InvocationTargetException and is rethrown below as
                // IllegalStateException.
                return method.invoke(behavior, values);
            }
            java.lang.reflect.Field field = type.getDeclaredField(member);
            field.setAccessible(true);
            // With no values the field is read. Otherwise only values[0] is written and null is
            // returned; extra values are ignored.
            if (values.length == 0) {
                return field.get(behavior);
            }
            field.set(behavior, values[0]);
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member's parameter list: int, float, boolean or a class's binary name, comma-separated. */
    private static Class<?>[] parameterTypes(String member) throws ClassNotFoundException {
        // Example: "startSettling(android.view.View,int,boolean)" gives the list
        // "android.view.View,int,boolean" and the types [View, int, boolean], while
        // "getViewDragHelper()" gives an empty list and no types. Names are not trimmed, so a
        // space after a comma makes Class.forName fail. Nested classes need the binary name with
        // '$', as in android.view.ViewGroup$MarginLayoutParams.
        String list = member.substring(member.indexOf('(') + 1, member.length() - 1);
        if (list.isEmpty()) {
            return new Class<?>[0];
        }
        String[] names = list.split(",");
        Class<?>[] types = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++) {
            switch (names[i]) {
                case "int": types[i] = int.class; break;
                case "float": types[i] = float.class; break;
                case "boolean": types[i] = boolean.class; break;
                default: types[i] = Class.forName(names[i]);
            }
        }
        return types;
    }
}
