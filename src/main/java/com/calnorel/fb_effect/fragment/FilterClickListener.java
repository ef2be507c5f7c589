/*
 * Click listener that remembers an item position and forwards each click, with the clicked view,
 * to onItemClick of the callback it wraps. The kind picks the concrete callback type for the cast:
 * 0 for BeautyMakeUpFragment$1, 1 for FBBeautyBodyFragment$1, and anything else for
 * FBBeautyFragment$1.
 */
package com.calnorel.fb_effect.fragment;

import android.view.View;

import indicator.ItemClickCallback;

public final class FilterClickListener implements View.OnClickListener {
    public final ItemClickCallback listener;
    public final int position;
    public final int kind;

    public FilterClickListener(ItemClickCallback callback, int position, int kind) {
        this.kind = kind;
        this.listener = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The callback must be an instance of the type that matches kind, or the cast throws
        // ClassCastException at click time.
        switch (kind) {
            case 0: {
                ((BeautyMakeUpFragment$1) this.listener).onItemClick(this.position, view);
                break;
            }
            case 1: {
                ((FBBeautyBodyFragment$1) this.listener).onItemClick(this.position, view);
                break;
            }
            default:
                ((FBBeautyFragment$1) this.listener).onItemClick(this.position, view);
                break;
        }
    }
}
