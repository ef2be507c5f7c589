package com.calnorel.fb_effect.fragment;

/** The tab/page adapter of BeautyMakeUpFragment; its tab clicks come through FilterClickListener kind 0. */
class BeautyMakeUpFragment$1 extends FBPanelFragment.TabAdapter {
    BeautyMakeUpFragment$1(BeautyMakeUpFragment fragment) {
        super(fragment);
    }
}
