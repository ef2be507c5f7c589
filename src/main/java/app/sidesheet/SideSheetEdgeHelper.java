/*
 * Edge-specific geometry for a SideSheetBehavior, supplying the SpUtils operations for one side.
 * Side 0 works from the parent's left edge and leftMargin, and any other value from the right edge
 * and rightMargin. Sizes come from the behavior's non-public getters through sheetSize and are
 * read fresh on each call, so results follow the behavior's current layout. The offsets below are
 * traced with parent width 1080, child width 300, inner margin 16 and parent inner edge 0.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.support.SpUtils;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeHelper extends SpUtils {

    /**
     * 0 selects the left-edge branches; every other value selects the right-edge ones.
     */
    public final int side;

    public final SideSheetBehavior behavior;

    public SideSheetEdgeHelper(SideSheetBehavior behavior, int side) {

        this.side = side;

        this.behavior = behavior;

    }

    @Override
    public int getParentEdge(CoordinatorLayout parent) {

        switch (side) {

            case 0:

                return parent.getLeft();

            default:
                return parent.getRight();
        }
    }

    @Override
    public int getLayoutMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {

        switch (side) {

            case 0:

                return marginLayoutParams.leftMargin;

            default:
                return marginLayoutParams.rightMargin;

        }

    }

    @Override
    public int getDirectionIndex() {

        switch (side) {

            case 0:

                return 1;

            default:
                return 0;
        }

    }

    /**
     * Example: on side 0, a view whose right is 300 gives 316; on the other side, a view with left
     * 780 gives 764.
     */
    @Override
    public int getOffsetForView(View view) {

        switch (side) {

            case 0:

                return view.getRight() + sheetSize("getInnerMargin");

            default:
                return view.getLeft() - sheetSize("getInnerMargin");
        }
    }

    /**
     * On side 0, (16 - -316) / 2 = 166, so a right edge below 166 counts. On the other side, (1080
     * + 764) / 2 = 922, so a left edge beyond 922 counts. The integer division truncates.
     */
    @Override
    public boolean isPastHalfway(View child) {

        switch (side) {

            case 0:

                return child.getRight() < (getMaxOffset() - getMinOffset()) / 2;

           default:
               return child.getLeft() > (sheetSize("getParentWidth") + getMaxOffset()) / 2;

        }

    }

    /**
     * Both sides apply the same test: the horizontal speed must exceed both the vertical speed and
     * 500. Example: x -800 with y 100 is fast, and x 400 is not.
     */
    @Override
    public boolean isFlingFast(float xVelocity, float yVelocity) {

        switch (side) {

            case 0:

                return Math.abs(xVelocity) > Math.abs(yVelocity)
                        && Math.abs(xVelocity) > 500;

            default:
                return Math.abs(xVelocity) > Math.abs(yVelocity)
                        && Math.abs(xVelocity) > 500;

        }

    }

    @Override
    public void setOuterMargin(ViewGroup.MarginLayoutParams layoutParams, int margin) {

        switch (side) {

            case 0:

                layoutParams.leftMargin = margin;

                return;

            default:

                layoutParams.rightMargin = margin;
                return;
        }

    }

    /**
     * Side 0 writes margin to leftMargin. The other side ignores margin and derives rightMargin
     * from the edge, for example 1080 - 800 = 280. On both sides, an edge beyond the parent width
     * leaves the params unchanged.
     */
    @Override
    public void updateLayoutMargins(
            ViewGroup.MarginLayoutParams layoutParams, int leftOrRight, int margin) {

        switch (side) {

            case 0:

                if (leftOrRight > sheetSize("getParentWidth")) {
                    return;
                }

                layoutParams.leftMargin = margin;

                return;

            default:

                if (leftOrRight > sheetSize("getParentWidth")) {
                    return;
                }

                layoutParams.rightMargin = sheetSize("getParentWidth") - leftOrRight;

                return;

        }

    }

    /**
     * On side 0 the fraction is (childLeft - min) / (max - min), so left -150 gives 166 / 332 =
     * 0.5. On the other side it is (1080 - childLeft) / (1080 - 764), so left 922 gives 0.5. This
     * is float division, so equal bounds give Infinity or NaN rather than an exception.
     */
    @Override
    public float computeSlideFraction(int childLeft) {
        float startSlide;
        float currentSlide;

        switch (side) {

            case 0:

                startSlide = getMinOffset();

                currentSlide = getMaxOffset() - startSlide;

                return (childLeft - startSlide) / currentSlide;

            default:

                startSlide = sheetSize("getParentWidth");

                currentSlide = startSlide - getMaxOffset();

                return (startSlide - childLeft) / currentSlide;

        }

    }

    /**
     * The edge is projected by xVelocity times the hide friction, and the result counts when its
     * absolute value exceeds 0.5. Example: left -100 with no velocity gives 100, which is true;
     * left 0 with no velocity gives false.
     */
    @Override
    public boolean isDraggedPastThreshold(View child, float xVelocity) {
        float startPosition;
        float position;
        float velocity;

        switch (side) {

            case 0:

                startPosition = child.getLeft();
                velocity = xVelocity * behavior.getHideFriction();
                position = startPosition + velocity;

                return Math.abs(position) > 0.5F;

            default:

                startPosition = child.getRight();
                velocity = xVelocity * behavior.getHideFriction();
                position = startPosition + velocity;

                return Math.abs(position) > 0.5F;

        }

    }

    /**
     * Side 0 gives -300 - 16 = -316; the other side gives 1080.
     */
    @Override
    public int getMinOffset() {

        switch (side) {

            case 0:

                return -sheetSize("getChildWidth") - sheetSize("getInnerMargin");

            default:

                return sheetSize("getParentWidth");

        }
    }

    /**
     * Side 0 gives max(0, 0 + 16) = 16; the other side gives 1080 - 300 - 16 = 764. Negative
     * results clamp to 0, for example when the child is wider than the parent.
     */
    @Override
    public int getMaxOffset() {

        switch (side) {

            case 0:

                return Math.max(0, sheetSize("getParentInnerEdge") + sheetSize("getInnerMargin"));

            default:

                int i = (sheetSize("getParentWidth") - sheetSize("getChildWidth")) - sheetSize("getInnerMargin");

                return Math.max(0, i);


        }

    }

    /**
     * Side 0 gives -300; the other side returns the same value as getMaxOffset, 764.
     */
    @Override
    public int getHiddenOffset() {

        switch (side) {

            case 0:

                return -sheetSize("getChildWidth");

            default:

                return getMaxOffset();

        }
    }

    /**
     * Side 0 accepts positive velocities and the other side negative ones; zero gives false on
     * both.
     */
    @Override
    public boolean isFlingToward(float xVelocity) {

        switch (side) {

            case 0:

                return xVelocity > 0.0f;

            default:

                return xVelocity < 0.0f;

        }

    }

    /**
     * Side 0 gives the inner margin, 16; the other side gives the parent width, 1080.
     */
    @Override
    public int getSheetOffset() {

        switch (side) {

            case 0:

                return sheetSize("getInnerMargin");

            default:

                return sheetSize("getParentWidth");

        }

    }

    /**
     * Gives the same result as getLayoutMargin.
     */
    @Override
    public int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {

        switch (side) {

            case 0:

                return marginLayoutParams.leftMargin;

            default:

                return marginLayoutParams.rightMargin;

        }
    }

    /**
     * m, l, o and n are SideSheetBehavior's parent width, child width, inner margin and parent
     * inner edge, behind its package-private getters (Material).
     */
    private int sheetSize(String getter) {
        // Looks up the no-argument getter declared on SideSheetBehavior itself on every call and
        // unboxes the Integer it returns. A missing getter or a failing call becomes an
        // IllegalStateException.
        try {
            java.lang.reflect.Method method = SideSheetBehavior.class.getDeclaredMethod(getter);
            method.setAccessible(true);
            return (Integer) method.invoke(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
