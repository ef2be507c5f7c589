package app.support;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The edge-specific geometry of a side sheet (Material's SheetDelegate, which the library keeps
 * package-private): SideSheetEdgeHelper gives the left-edge and right-edge versions.
 */
public abstract class SpUtils {
    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getLayoutMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getDirectionIndex();

    public abstract int getOffsetForView(View view);

    public abstract boolean isPastHalfway(View child);

    public abstract boolean isFlingFast(float xVelocity, float yVelocity);

    public abstract int getMaxOffset();

    public abstract int getMinOffset();

    public abstract void setOuterMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin);

    public abstract void updateLayoutMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int left, int right);

    public abstract float computeSlideFraction(int childLeft);

    public abstract boolean isDraggedPastThreshold(View child, float xVelocity);

    public abstract int getHiddenOffset();

    public abstract boolean isFlingToward(float xVelocity);

    public abstract int getSheetOffset();

    public abstract int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams);
}
