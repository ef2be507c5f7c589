/*
 * A Scroller whose scrolls all last as long as its duration field says, whichever startScroll
 * overload is called, so the scroll speed is set by writing that field.
 */
package com.cynoria.common.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {
    /**
     * Milliseconds per scroll, read on each startScroll call; it stays 0 until assigned.
     */
    public int duration;
    public final int mode;

    public DurationScroller(int mode, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.mode = mode;
    }

    @Override // android.widget.Scroller
    public final void startScroll(int startX, int startY, int dx, int dy) {
        switch (this.mode) {
            case 0:
            default:
                // Routing through the five-argument super call replaces Scroller's default length
                // with the duration field.
                super.startScroll(startX, startY, dx, dy, this.duration);
                return;
        }
    }

    @Override // android.widget.Scroller
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        switch (this.mode) {
            case 0:
            default:
                // The caller's duration argument is ignored in favour of the field.
                super.startScroll(startX, startY, dx, dy, this.duration);
                return;
        }
    }
}
