package com.cynoria.common.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose duration comes only from the duration field; any duration the caller passes is
 * ignored.
 */
public final class DurationScroller extends Scroller {
    public int duration;
    public final int mode;

    public DurationScroller(int i, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.mode = i;
    }

    @Override // android.widget.Scroller
    public final void startScroll(int i, int i2, int i3, int i4) {
        switch (this.mode) {
            case 0:
            default:
                super.startScroll(i, i2, i3, i4, this.duration);
                return;
        }
    }

    @Override // android.widget.Scroller
    public final void startScroll(int i, int i2, int i3, int i4, int i5) {
        switch (this.mode) {
            case 0:
            default:
                super.startScroll(i, i2, i3, i4, this.duration);
                return;
        }
    }
}
